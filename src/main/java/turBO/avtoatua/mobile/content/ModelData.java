/*
 * Holds a static in-memory catalogue of built-in vehicles and hands them out by position in a
 * list. addModels clears the shared cars list and refills it through AddModel and addCar, which
 * give each Car a 1-based id taken from the list size. getCarsList filters that list by vehicle
 * type into list indexes, and getCarById turns such an index back into a Car. addModels has to run
 * first, since the list starts empty and both lookups read it as it is. Alongside sit static
 * holder objects made of public String fields that all start as empty strings.
 */
package turBO.avtoatua.mobile.content;

import java.util.ArrayList;

import turBO.avtoatua.mobile.R;

// ModelData keeps the list of built-in cars and motorcycles (filled by addModels) and offers
// lookups by type and by index, plus the description holders that ModelCollection reads, the
// nested holder classes and the Car record.
public class ModelData {
    /**
     * Shared by every method of the class; a row's position here is the order addModels added it,
     * and that position is what getCarsList returns and getCarById expects.
     */
    private static ArrayList<Car> cars = new ArrayList<Car>();
    /**
     * Parameter order differs from addCar: cd is passed as producerCd. Callers must use this
     * order, and swapping name and cd compiles silently because both are Strings.
     */
    private static void AddModel(int typeNum, String name, String cd, int avto_ico, String img_short, boolean enabled, String desc){
        // Only the first two Strings change places; desc goes into addCar's description slot and
        // enabled into its last slot.
        addCar(typeNum, cd, name, avto_ico, img_short, desc, enabled);
    }

    /**
     * Appends a built-in Car. Its mediaUrl is the literal "", so the models list shows imgResNum.
     */
    private static void addCar(int typeNum, String producerCd, String name, int imgResNum, String img_short, String description, boolean enabled){
        Car car = new Car();
        // Ids are 1-based and follow insertion: the first row after a clear gets id 1 and the
        // eleventh gets 11, so a car's id equals its list index plus one as long as rows are only
        // appended here.
        car.id = cars.size() + 1;
        car.typeNum = typeNum;
        car.producerCd = producerCd;
        car.name = name;
        car.imgResNum = imgResNum;
        car.img_short = img_short;
        car.description = description;
        car.isEnabled = enabled;
        car.modifications = "";
        car.mediaUrl = "";
        // Starts false for built-in rows; the field is boxed, so setting it here also keeps it
        // from being null.
        car.mediaDownloaded = false;
        cars.add(car);
    }

    /**
     * Sets the built-in passenger cars and motorcycles; a second call replaces the rows of the
     * first.
     */
    public static void addModels(){
        // Clearing first keeps a repeated call from doubling the rows and makes addCar's
        // size-based ids restart at 1.
        cars.clear();
        int car = Model.VehTypes.TYPE_CAR, moto = Model.VehTypes.TYPE_MOTO;
        // Eight cars are added first (indexes 0 to 7, ids 1 to 8), then three motorcycles (indexes
        // 8 to 10, ids 9 to 11).
        AddModel(car, "ВАЗ-2101", "ВАЗ", R.drawable.va01, "va01", true, "Первый автомобиль Волжского завода, заднеприводный седан с двигателем 1,2 л.");
        AddModel(car, "ВАЗ-2106", "ВАЗ", R.drawable.va06, "va06", true, "Седан с двигателем 1,6 л, самая массовая модель классического семейства ВАЗ.");
        AddModel(car, "ВАЗ-2121 Нива", "ВАЗ", R.drawable.va21, "va21", true, "Внедорожник с несущим кузовом и постоянным полным приводом.");
        AddModel(car, "ГАЗ-21 «Волга»", "ГАЗ", R.drawable.ga21, "ga21", true, "Легковой автомобиль среднего класса Горьковского автозавода.");
        AddModel(car, "ГАЗ-24 «Волга»", "ГАЗ", R.drawable.ga24, "ga24", true, "Седан Горьковского автозавода с двигателем 2,4 л.");
        AddModel(car, "Москвич-412", "АЗЛК", R.drawable.mo412, "mo412", true, "Седан с верхнераспредвальным двигателем 1,5 л.");
        AddModel(car, "ЗАЗ-968", "ЗАЗ", R.drawable.za968, "za968", true, "Малолитражный автомобиль с задним расположением двигателя воздушного охлаждения.");
        // Passed enabled as false, so this row, like Минск М103 below, is stored with isEnabled
        // false while still being in cars.
        AddModel(car, "УАЗ-469", "УАЗ", R.drawable.ua469, "ua469", false, "Внедорожник повышенной проходимости с рамной конструкцией.");
        AddModel(moto, "ИЖ Юпитер-3", "ИЖ", R.drawable.izmot, "izmot", true, "Дорожный мотоцикл с двухцилиндровым двухтактным двигателем.");
        AddModel(moto, "Урал М-62", "Урал", R.drawable.ur62, "ur62", true, "Тяжёлый мотоцикл с коляской Ирбитского мотоциклетного завода.");
        AddModel(moto, "Минск М103", "Минск", R.drawable.mmi103, "mmi103", false, "Лёгкий дорожный мотоцикл с одноцилиндровым двигателем.");
    }


    /**
     * Walks the whole list and collects indexes, not Car ids, of rows whose typeNum equals the
     * given type; with the rows from addModels and distinct type values, TYPE_MOTO gives [8, 9,
     * 10]. An unknown type or an empty list yields an empty result.
     */
    public static ArrayList<Integer> getCarsList(int id){
        ArrayList<Integer> res = new ArrayList<Integer>();
        for (int i = 0; i < cars.size(); ++i){

            if (cars.get(i).typeNum == id){
                res.add(i);
            }
        }
        return res;
    }

    public static ArrayList<Integer> getCarsHalfList(int id){
        ArrayList<Integer> res = new ArrayList<Integer>();
        return res;
    }
    /**
     * The argument is a list index, as returned by getCarsList, not Car.id: index 0 gives the car
     * whose id is 1. An index outside 0 to size minus 1 makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public static Car getCarById(int id){
        return cars.get(id);
    }
    /////////   МАРКИ АВТО  //////////
    // Description holders that ModelCollection reads its rows' texts from.
    public static VazCls vaz = new VazCls();
    public static gazCls gaz = new gazCls();
    public static zazCls zaz = new zazCls();
    public static zilCls zil = new zilCls();
    public static eraCls era = new eraCls();
    public static izhCls izh = new izhCls();
    public static luaCls lua = new luaCls();
    public static mosCls mos = new mosCls();
    public static uazCls uaz = new uazCls();

    public static class uraCls {
        /**
         * Every holder field starts as an empty string, so a reader gets "" rather than null until
         * text is assigned to it.
         */
        public String u5v="", u353="", u355m="", u375="",u377="",u3255="";
        public String u4320="",u4420="",u5557="",u5831="",u6323="",u6364="";
        public String u6367="",u6368="",u6464="",u6563="";
        public String next="";
    }
    public static class uazCls{
        public String u450="",u469 = "", hunter ="",u3160 = "",u3165m="",u3303="";
        public String u2360="",pup = "";
    }
    public static class rafCls{
        public String r251="",r977 = "", r2203 ="",r3311 = "";
        public String roks = "";
    }
    public static class pazCls{
        public String p651 = "", p652 = "",p672 = "",p3203 = "",p3205 = "",p3237 = "";
        public String p4223 = "", p4230 = "",p5269 = "";
        public String vector = "";
    }
    public static class mosCls{
        public String k10="", m400="", m402 = "", m404="", m408 = "",m410 = "", m412 = "",m415 = "";
        public String m426 = "", m430 = "", m433 = "", m2136 = "", m2139 = "", m2140 = "", m2141 = "";
        public String m2142kv = "", m2335 = "", duet = "", kalita = "", svyatogor = "";
    }
    public static class mazCls{
        public String m200="", m500="", m525="", m535="", m4370="", m4571="", m5340="", m5432="", m5440="", m6422="";
        public String m101="", m103t="", m105="", m107="" , m152="", m171="", m203="", m203t="", m205="", m215="", m215t="", m226="", m231="", m241="";
    }
    public static class luaCls{
        public String l967="", l969="", l1301 = "", l1302 = "",l1901 = "", l2403 = "";
    }
    public static class liaCls{
        public String l158="", l5e676 = "", l677 = "", l4292="", l5256 = "", l5280 = "", l5291 = "";
        public String l5292="", l5930 = "", l6212 = "", l6213="", l6274 = "";
    }
    public static class lazCls{
        public String l690="", l360 = "", l695 = "", btl62 = "",l696 = "",l697 = "";
        public String l698="", l699 = "", l3202 = "",l4202="", ukr= "", l5255 = "", l5252 = "";
        public String l52522="",l6205="", liner="",l291="",aero="",el10="",el12="",el20="";
        public String cl10="",cl12="",cl20="",il10="",nl10="";
    }
    public static class kraCls{
        public String k214="", k219 = "", k255 = "", k260 = "",k5233 = "",k6503 = "",k6322 = "",k6437 = "",k6443 = "",k7133 = "",k7634 = "";
        public String b="",c18="", c20="", k12="",  k5173 = "",shrek ="",hulk = "",cougar = "",hurricane="";
    }
    /**
     * Declares no fields, so an instance carries no description text.
     */
    public static class kamCls{

    }
    public static class kazCls{

    }
    public static class kavCls{
        public String   k651 = "", k685 = "", k3244 = "", k3270 = "", k3976 = "",  k4224 = "";
        public String   k4229 = "", k4235 = "", k4239 = "", k4270 = "";
    }
    public static class izhCls{
        public String i13="", i14 = "", i19 = "", i408 = "", i412 = "", i434 = "", i2715 = "";
        public String i2125="", i2126 = "", i2717="";

    }
    public static class ziuCls{
        public String mtb82="", z5 = "", z9 = ""  , z10 = "",  t5264 = "";
        public String t5250="", t5265 = "",  t5275 = "",t62052 = "",t6206 = "";
    }
    public static class zilCls{
        public String zil111="", zil130 = "", zil131 = "", zil133 = "", zil3250 = "", zil4331 = "", zil4334 = "";
        public String zil45065="", zil5301 = "",  zilSKB = "", zis5="",zis8="",zis11="",zis16="";
        public String zis21="",zis101 = "",zis150="", zis151="",zis153 = "",zis154 = "", zis157 = "", zis485 = "";
    }
    public static class zazCls{
        public String  z965="",z966 = "",z968 = "",z970 = "",z1102 = "",z1103 = "";
        public String  z1104="", z1105 = "",z11055 = "",zA07 = "",zA10 = "";
        public String  zForza="",zLagoda="",zLanos="",zLanosPU="",zLPT="",zSens="",zVida="";
    }
    public static class eraCls{
        public String e762="", e3230 = "";
    }
    public static class golazCls{
        public String g0303="",g5225= "", g5256 = "", Andare = "", Vojage = "", g5290 = "", g6228="";
    }
    public static class gazCls{
        public String gazA = "",g20="", g21 = "", g24 = "", g3102 = "", g3110 = "";
        public String g3103="", g51 = "", g52 = "", g53 = "";
        public String gazel = "", gNext = "", sobol = "", gazon = "", sadko = "", gazon2="", valday = "";
        public String g12="", g13 = "",g14 = "";
        public String g61="", g63 = "",g66 = "",g67="";
        public String ataman = "", tiger = "", vodnik = "", siber = "";
    }
    public static class VazCls{
        public String v1111="", v1117 = "", v1118 = "", v1119 = "", v2101 = "", v2102 = "";
        public String v2103="", v2104 = "", v2105 = "", v2106="";
        public String v2107="", v2108 = "", v2109 = "", v21099 = "", v2110 = "", v2111 = "" , v2112 = "";
        public String v2112c="", v2113 = "", v2114 = "", v2115 = "", v2120 = "", v2121 = "", v2123 = "";
        public String v2131="", v2170 = "", v2171 = "", v2172 = "", v2172c = "";
        public String v2190 = "", v2191 = "",v2192 = "";
        public String largus="", xray="";
    }
    public static class BogdanCls{
        public String ba064="",ba065="", ba069 = "", ba091="", ba092="", ba092g = "",ba092h="";
        public String ba09280 = "", ba096="", ba1445="", ba40100 = "",be231 = "",ba60110 = "";
        public String b2310= "",ba09316="",bt501 = "",bt701 = "",bt801 = "",bt901 = "",ba201 = "",ba302 = "";
        public String ba601="", ba701 = "", ba705 = "";
    }
    public static class BelazCls{

    }
    //////  МОДЕЛ// ТИПЫ АВТО
    public static class Car {
        /**
         * Set by addCar from the list size at insertion; it is not the key getCarById looks up.
         */
        public int id;
        public int typeNum;
        public int imgResNum;
        public String name;
        public String description;
        public String producerCd;
        public String img_short;
        /**
         * Boxed Boolean: addCar autoboxes its flag here, but a Car made directly with new holds
         * null, and unboxing that null throws NullPointerException.
         */
        public Boolean isEnabled;
        /**
         * Primitive, so it starts false; addCar never sets it.
         */
        public boolean isFiltered;
        /**
         * Empty string for every built-in row added by addCar.
         */
        public String modifications;
        public String mediaUrl;
        /**
         * Boxed like isEnabled; addCar sets it to false, while a directly constructed Car leaves
         * it null.
         */
        public Boolean mediaDownloaded;
    }
}
