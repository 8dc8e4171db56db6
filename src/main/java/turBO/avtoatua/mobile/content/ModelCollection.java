/*
 * Builds an in-memory catalogue of vehicle models held in one static list, which the rest of the
 * program reads through the public Models field. Init feeds a fixed sequence of entries through
 * addModel, which stamps each new Model with a numeric id taken from the list size at that moment,
 * fills its fields and appends it. As a result, an entry's id depends only on where its call sits
 * in Init, and Init must have run before Models holds anything. Each entry combines a vehicle type
 * constant, a numeric mark id, a display name, a short image key, a relative url, a description
 * and a disabled flag.
 */
package turBO.avtoatua.mobile.content;

import java.util.ArrayList;
import java.util.List;

import turBO.avtoatua.mobile.R;

/**
 * Holds no instance state: all data lives in the static list, so every caller in the process
 * shares one catalogue.
 */
public class ModelCollection {
    /**
     * Shared, mutable and public, so any code can change it directly. As long as entries arrive
     * only through addModel and nothing is removed, the entry with id n sits at index n-1. For
     * example, Models.get(0) is the entry with id 1, added first by Init. Removing or inserting
     * elements by another route breaks that match.
     */
    public static List<Model> Models = new ArrayList<Model>();

    /**
     * Creates one Model from the arguments and appends it to Models. No argument is checked, so
     * nulls, empty strings and repeated names are stored as given. The id is not a parameter but
     * is derived from the current list size, so callers control ids only through call order.
     */
    public static void addModel(int typeId, int markId, String name, int imageId, String img_short, String url, String description, boolean disabled)
    {
        Model item = new Model();
        // The id is computed before the add, so it is one more than the count of existing entries:
        // on an empty list the first entry gets 1, and with 34 entries already present the next
        // gets 35. Ids therefore start at 1 and rise by one per call, and duplicates are not
        // detected, so the same model added twice gets two ids.
        item.id=Models.size()+1;
        item.typeId=typeId;
        item.markId=markId;
        item.name=name;
        item.description=description;
        item.img_short=img_short;
        item.disabled=disabled;
        item.url=url;

        // Appending comes last so that the size read for the id above still excludes this item;
        // swapping the two steps would shift every id up by one.
        Models.add(item);
    }


    /**
     * Fills the catalogue by calling addModel once per model in a fixed order, grouped into blocks
     * by mark id. Nothing checks whether it has already run, so a second call appends the same 117
     * entries again with ids 118 to 234 rather than replacing them. Inserting, removing or
     * reordering a call here changes the id of every entry after it.
     */
    public static void Init(){

        // The first call on an empty list, so this entry receives id 1. The mark id stays 2 across
        // the whole block that follows, and most descriptions come from ModelData fields rather
        // than literals.
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-1111 Ока",R.drawable.va1111,"va1111","",ModelData.vaz.v1111,false);

        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-1117 Калина",R.drawable.va17,"va17","",ModelData.vaz.v1117,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-1118 Калина",R.drawable.va18,"va18","",ModelData.vaz.v1118,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-1119 Калина",R.drawable.va19,"va19","",ModelData.vaz.v1119,false);

        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2101",R.drawable.va01,"va01","",ModelData.vaz.v2101,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2102",R.drawable.va02,"va02","",ModelData.vaz.v2102,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2103",R.drawable.va03,"va03","",ModelData.vaz.v2103,false);

        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2104",R.drawable.va04,"va04","",ModelData.vaz.v2104,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2105",R.drawable.va05,"va05","",ModelData.vaz.v2105,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2106",R.drawable.va06,"va06","",ModelData.vaz.v2106,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2107",R.drawable.va07,"va07","",ModelData.vaz.v2107,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2108",R.drawable.va08,"va08","",ModelData.vaz.v2108,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2109",R.drawable.va09,"va09","",ModelData.vaz.v2109,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-21099",R.drawable.va99,"va99","",ModelData.vaz.v21099,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2110",R.drawable.va10,"va10","",ModelData.vaz.v2110,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2111",R.drawable.va11,"va11","",ModelData.vaz.v2111,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2112",R.drawable.va12,"va12","",ModelData.vaz.v2112,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-21123 (Купе)",R.drawable.va123,"va123","",ModelData.vaz.v2112c,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2113",R.drawable.va2113,"va2113","",ModelData.vaz.v2113,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2114",R.drawable.va2114,"va2114","",ModelData.vaz.v2114,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2115",R.drawable.va2115,"va2115","0",ModelData.vaz.v2115,false);

        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2120 Надежда",R.drawable.vana,"vana","",ModelData.vaz.v2120,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2121 Нива",R.drawable.va21,"va21","",ModelData.vaz.v2121,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2123 Chevy-Нива",R.drawable.va2123,"va2123","",ModelData.vaz.v2123,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2131 Тайга",R.drawable.va2131,"va21","",ModelData.vaz.v2131,false);

        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2170 Приора седан",R.drawable.va70,"va70","",ModelData.vaz.v2170,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2171 Приора универсал",R.drawable.va71,"va71","",ModelData.vaz.v2171,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2172 Приора хетчбек",R.drawable.va72,"va72","",ModelData.vaz.v2172,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2172К Приора купе",R.drawable.va72k,"va72","",ModelData.vaz.v2172c,false);

        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2190 Granta",R.drawable.vagr,"vagr","",ModelData.vaz.v2190,false);
        // The three Granta entries share one description field and differ only in name, image
        // resource and image key.
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2191 Granta",R.drawable.vazg91,"vazg","",ModelData.vaz.v2190,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-2192 Granta",R.drawable.vagr,"vagr","",ModelData.vaz.v2190,false);

        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-Largus (R90)",R.drawable.vala,"vala","",ModelData.vaz.largus,false);
        addModel(Model.VehTypes.TYPE_CAR,2,"ВАЗ-XRay",R.drawable.xray,"xray","",ModelData.vaz.xray,false);

        // Type and mark are independent: this block keeps mark id 3 but mixes TYPE_TRUCK and
        // TYPE_CAR entries. The 34 calls before it leave this entry with id 35.
        addModel(Model.VehTypes.TYPE_TRUCK,3,"ГАЗ-А, ГАЗ-АА, ГАЗ-ММ, ГАЗ-ААА, ГАЗ-03-30",R.drawable.gaza,"gaza","index/0-114",ModelData.gaz.gazA,false);
        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-М 20 «Победа»",R.drawable.gapo,"gapo","index/0-117",ModelData.gaz.g20,false);

        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-21 «Волга»",R.drawable.ga21,"ga21","index/0-121",ModelData.gaz.g21,false);
        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-24 «Волга»",R.drawable.ga24,"ga24","index/0-122",ModelData.gaz.g24,false);
        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-3102, 31029 «Волга»",R.drawable.ga02,"ga02","index/0-123",ModelData.gaz.g3102,false);
        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-3110, 31105 «Волга»",R.drawable.ga10,"ga10","index/0-124",ModelData.gaz.g3110,false);
        // Entries flagged disabled in this method all pass an empty url, but an empty url alone
        // does not mean disabled: the earlier block passes empty urls with the flag false.
        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-3103, 3104, 3111 «Волга»",R.drawable.ga11,"ga11","",ModelData.gaz.g3103,true);

        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-12 ЗИМ",R.drawable.ga12,"ga12","index/0-116",ModelData.gaz.g12,false);
        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-13 Чайка",R.drawable.ga13,"ga13","index/0-119",ModelData.gaz.g13,false);
        // Urls are not unique keys: this entry and the one above pass the same relative path, and
        // several later blocks repeat a path across neighbouring entries too.
        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-14 Чайка",R.drawable.ga14,"ga14","index/0-119",ModelData.gaz.g14,false);
        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-61",R.drawable.ga62,"ga62","index/0-118",ModelData.gaz.g61,false);
        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-2308 «Атаман», ГАЗ-3106 «Атаман-2»",R.drawable.gaat,"gaat","index/0-129",ModelData.gaz.ataman,false);


        addModel(Model.VehTypes.TYPE_CAR,3,"ГАЗ-Сайбер",R.drawable.gsiber,"gsiber","",ModelData.gaz.siber,true);

        // The first entry with mark id 5, and with 47 entries before it, it receives id 48.
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-965 «Горбатый»",R.drawable.za965,"za965","publ/11-1-0-60",ModelData.zaz.z965,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-966",R.drawable.za966,"za966","publ/11-1-0-61",ModelData.zaz.z966,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-968",R.drawable.za968,"za968","publ/11-1-0-61",ModelData.zaz.z968,false);
        addModel(Model.VehTypes.TYPE_TRUCK,5,"ЗАЗ-970, ЗАЗ-971",R.drawable.za70,"za70","publ/11-1-0-62",ModelData.zaz.z970,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-1102 «Таврия»",R.drawable.zata,"zata","publ/11-1-0-63",ModelData.zaz.z1102,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-1103 «Славута»",R.drawable.zasl,"zasl","publ/11-1-0-64",ModelData.zaz.z1103,false);

        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-1104, 1106, 1701, 1109",R.drawable.za04,"za04","izh/zaporozhskij_atomobilnyj_zavod/prototipy/11-1-0-67",ModelData.zaz.z1104,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-1105 «Дана»",R.drawable.zada,"zada","publ/11-1-0-65",ModelData.zaz.z1105,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-11055 «Pick-Up»",R.drawable.zapi,"zapi","publ/11-1-0-66",ModelData.zaz.z11055,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-Forza",R.drawable.zafo,"zafo","",ModelData.zaz.zForza,true);

        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-Ладога",R.drawable.zala,"zala","publ/11-1-0-67",ModelData.zaz.zLagoda,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-Ланос",R.drawable.zalan,"zalan","publ/11-1-0-68",ModelData.zaz.zLanos,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-Ланос Pick-Up",R.drawable.zalp,"zalp","publ/11-1-0-68",ModelData.zaz.zLanosPU,false);
        addModel(Model.VehTypes.TYPE_TRUCK,5,"ЗАЗ-LPT",R.drawable.zlpt,"zlpt","",ModelData.zaz.zLPT,true);

        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-Сенс, Chance",R.drawable.zase,"zase","publ/11-1-0-68",ModelData.zaz.zSens,false);
        addModel(Model.VehTypes.TYPE_CAR,5,"ЗАЗ-Vida",R.drawable.zvida,"zvida","",ModelData.zaz.zVida,true);

        addModel(Model.VehTypes.TYPE_TRUCK,6,"ЗиЛ-111, 114, 4104",R.drawable.zi111,"zi111","index/0-58",ModelData.zil.zil111,false);
        addModel(Model.VehTypes.TYPE_TRUCK,6,"ЗИЛ-45065",R.drawable.zi45065,"zi45065","",ModelData.zil.zil45065,true);

        addModel(Model.VehTypes.TYPE_TRUCK,8,"ЕрАЗ-762",R.drawable.er1,"er1","publ/12-1-0-75",ModelData.era.e762,false);
        addModel(Model.VehTypes.TYPE_TRUCK,8,"ЕрАЗ-3730",R.drawable.er2,"er2","index/0-99",ModelData.era.e3230,false);

        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-13 Старт",R.drawable.iz13,"iz13","publ/6-1-0-21",ModelData.izh.i13,false);
        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-14 4\u04454",R.drawable.iz14,"iz14","publ/6-1-0-21",ModelData.izh.i14,false);
        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-19",R.drawable.iz19,"iz19","publ/6-1-0-21",ModelData.izh.i19,false);

        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-408",R.drawable.iz408,"iz408","publ/6-1-0-16",ModelData.izh.i408,false);
        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-412",R.drawable.iz412,"iz412","publ/6-1-0-16",ModelData.izh.i412,false);
        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-434",R.drawable.iz434,"iz434","publ/6-1-0-16",ModelData.izh.i434,false);
        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-2715, 27151, 27156",R.drawable.iz2715,"iz2715","publ/6-1-0-17",ModelData.izh.i2715,false);
        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-2125 «Комби»",R.drawable.iz2125,"iz2125","publ/6-1-0-18",ModelData.izh.i2125,false);
        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-2126 Ода, 21261 Фабула",R.drawable.iz2126,"iz2126","publ/6-1-0-20",ModelData.izh.i2126,false);
        addModel(Model.VehTypes.TYPE_CAR,9,"ИЖ-2717, 27171",R.drawable.iz2717,"iz2717","publ/6-1-0-19",ModelData.izh.i2717,false);

        addModel(Model.VehTypes.TYPE_CAR,16,"ЛуАЗ-967",R.drawable.lu967,"lu967","index/0-20",ModelData.lua.l967,false);
        addModel(Model.VehTypes.TYPE_CAR,16,"ЛуАЗ-969",R.drawable.lu969,"lu969","index/0-21",ModelData.lua.l969,false);

        addModel(Model.VehTypes.TYPE_CAR,16,"ЛуАЗ-1301, ЛуАЗ-Прото",R.drawable.lu1301,"lu1301","index/0-23",ModelData.lua.l1301,false);
        addModel(Model.VehTypes.TYPE_CAR,16,"ЛуАЗ-1302",R.drawable.lu1302,"lu1302","index/0-23",ModelData.lua.l1302,false);
        addModel(Model.VehTypes.TYPE_CAR,16,"ЛуАЗ-1901",R.drawable.lu1901,"lu1901","index/0-22",ModelData.lua.l1901,false);
        addModel(Model.VehTypes.TYPE_CAR,16,"ЛуАЗ-2403, ЛуАЗ-2320",R.drawable.lu2403,"lu2403","index/0-23",ModelData.lua.l2403,false);

        // A single-entry block with mark id 18; the calls below continue the same mark id, so
        // grouping by mark does not follow the blank lines in this method.
        addModel(Model.VehTypes.TYPE_CAR,18,"КИМ-10",R.drawable.mo10,"mo10","index/0-3",ModelData.mos.k10,false);

        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-400, 401",R.drawable.mo400,"mo400","index/0-5",ModelData.mos.m400,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-402, 403, 407",R.drawable.mo402,"mo402","index/0-6",ModelData.mos.m402,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-404, Г1-Г5",R.drawable.mo404,"mo404","index/0-3",ModelData.mos.m404,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-408",R.drawable.mo408,"mo408","index/0-8",ModelData.mos.m408,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-410, 411, 423, 424",R.drawable.mo410,"mo410","index/0-6",ModelData.mos.m410,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич 412",R.drawable.mo412,"mo412","index/0-8",ModelData.mos.m412,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-415, 416, 2150",R.drawable.mo415,"mo415","index/0-7",ModelData.mos.m415,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-426, 427",R.drawable.mo426,"mo426","index/0-8",ModelData.mos.m426,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-430, 431, 432",R.drawable.mo430,"mo430","index/0-8",ModelData.mos.m430,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-433, 434",R.drawable.mo433,"mo433","index/0-8",ModelData.mos.m433,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-2136, 2138, 2137, 426, 427",R.drawable.mo2136,"mo2136","index/0-8",ModelData.mos.m2136,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-2139, 2143, 2144",R.drawable.mo2139,"mo2139","index/0-8",ModelData.mos.m2139,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-2140, 2137, 2734, 2315",R.drawable.mo2140,"mo2140","index/0-8",ModelData.mos.m2140,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-2141",R.drawable.mo2141,"mo2141","index/0-9",ModelData.mos.m2141,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-2142R5 Князь Владимир",R.drawable.mo2142,"mo2142","index/0-10",ModelData.mos.m2142kv,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-2335",R.drawable.mo2335,"mo2335","index/0-10",ModelData.mos.m2335,false);

        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-Дуэт",R.drawable.moduet,"moduet","index/0-10",ModelData.mos.duet,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-Иван Калита",R.drawable.moik,"moik","index/0-10",ModelData.mos.kalita,false);
        addModel(Model.VehTypes.TYPE_CAR,18,"Москвич-Святогор, Юрий Долгорукий",R.drawable.mosvyat,"mosvyat","index/0-9",ModelData.mos.svyatogor,false);

        addModel(Model.VehTypes.TYPE_CAR,21,"УАЗ-450А, 452, 2206 (БУХАНКА)",R.drawable.ua450,"ua450","index/0-148",ModelData.uaz.u450,false);
        addModel(Model.VehTypes.TYPE_CAR,21,"УАЗ-469 «Козлик» / 469Б",R.drawable.ua469,"ua469","index/0-149",ModelData.uaz.u469,false);
        addModel(Model.VehTypes.TYPE_CAR,21,"УАЗ-3151/Hunter/УАЗ-3153 ",R.drawable.ua3151,"ua3151","index/0-149",ModelData.uaz.hunter,false);
        // Like the other disabled entries, this one passes an empty url while its neighbours in
        // the same block pass a path.
        addModel(Model.VehTypes.TYPE_CAR,21,"УАЗ-3160 / 3162 «Симбир»/ 3163 Patriot",R.drawable.ua3161,"ua3161","",ModelData.uaz.u3160,true);

        addModel(Model.VehTypes.TYPE_CAR,21,"УАЗ-3165М",R.drawable.ua3165,"ua3165","index/0-151",ModelData.uaz.u3165m,false);
        addModel(Model.VehTypes.TYPE_CAR,21,"УАЗ 3303, 3909, 39625, 3741 (БУХАНКА)",R.drawable.ua3303,"ua3303","index/0-151",ModelData.uaz.u3303,false);

        addModel(Model.VehTypes.TYPE_CAR,21,"УАЗ-2360 Cargo",R.drawable.ua2360,"ua2360","",ModelData.uaz.u2360,true);
        addModel(Model.VehTypes.TYPE_CAR,21,"УАЗ Pickup",R.drawable.uapickup,"uapickup","",ModelData.uaz.pup,true);
        // Мотоциклы

        addModel(Model.VehTypes.TYPE_MOTO,27,"ЗиД Восход-3М",R.drawable.zivos,"zivos","","Мотоцикл с одноцилиндровым двухтактным двигателем воздушного охлаждения рабочим объёмом 173,7 см3.",true);
        // The motorcycle entries use TYPE_MOTO with mark id 27, pass their descriptions as string
        // literals instead of ModelData fields, and all set disabled to true with an empty url.
        addModel(Model.VehTypes.TYPE_MOTO,27,"ЗиД Сова-175",R.drawable.ziso1,"ziso1","","Мотоцикл ЗиД Сова-175 использовал 15-сильный одноцилиндровый мотор от мотоцикла «Восход-3М-01», способный выдать 17 Нм крутящего момента. Максимальная скорость составляет 107 км/час.",true);
        addModel(Model.VehTypes.TYPE_MOTO,27,"Иж Планета 5",R.drawable.izpl5,"izpl5","","Дорожный мотоцикл Ижевского машиностроительного завода с четырёхступенчатой КПП и эксцентриковым механизмом выключения муфты. Располагал двухтактным одноцилиндровым двигателем рабочим объемом 346 см3 и максимальной мощность 22 л.с.",true);
        addModel(Model.VehTypes.TYPE_MOTO,27,"ИЖ Юпитер-3",R.drawable.izmot,"izmot","","Мотоцикл Ижевского машиностроительного завода с двухцилиндровым мотором. Серийно производился с 1961 года. Конструкторам удалось увеличить мощность на 6 л.с. по сравнению с предшественником, что позволило довести максимальную скорость до 120 км/ч.",true);
        addModel(Model.VehTypes.TYPE_MOTO,27,"Минск М103",R.drawable.mmi103,"mmi103","","Лёгкий дорожный одноместный мотоцикл с одноцилиндровым двигателем с воздушным охлаждением. Коробка передач трёхступенчатая. ",true);
        // The last call in Init, so after a single run this entry holds id 117 and Models.size()
        // returns 117.
        addModel(Model.VehTypes.TYPE_MOTO,27,"Урал М-62",R.drawable.ur62,"ur62","","Урал М-62 - тяжёлый мотоцикл с коляской, выпускавшийся Ирбитским мотоциклетным заводом. Отличался от модели М-61 новой коробкой передач и более надежной подвеской.",true);

    }
}
