/*
 * Holds the app's shared settings as public, mostly non-final statics: server addresses built from
 * one base address, request addresses for the content endpoints, preference keys, and parallel
 * tables of vehicle makers with their descriptions and logos. Any part of the program can read or
 * overwrite these fields, so the notification fields and loaded flags act as state shared across
 * screens. Derived strings are built once, when their class is first initialized.
 */
package turBO.avtoatua.mobile;

public class Config {

    public static String URL = "http://vehicle-portal.example/";
    /**
     * API_URL and API_NT_URL are concatenated when Config is initialized, so assigning a new URL
     * later does not change them.
     */
    public static String API_URL = URL + "wp-json/wp/v2/";
      public static String API_NT_URL = URL + "wp-json/app/v1/";

    public static String appPackageName = "turBO.avtoatua.pro";
    /**
     * url_pro is joined with appPackageName at class initialization, so changing the package name
     * afterwards leaves url_pro as it was.
     */
    public static String url_pro = "https://play.google.com/store/apps/details?id=" + appPackageName;


    public static String notifTitle;
    public static String notifBody;
    public static int notifCategoryId;

    public static int first_model_id = -1;

    /**
     * Both flags start false and, as plain statics, keep their value for the life of the process.
     */
    public static boolean todayNewsLoaded = false;
    public static boolean todayTrucksLoaded = false;

    /**
     * Brands, Descrs and IMGs each hold 23 entries in the same maker order, so index i in one
     * matches index i in the others. Adding, removing or reordering a maker means editing all
     * three together.
     */
    public static String[] Brands = new String[]{"БелАЗ", "Богдан",
            "ВАЗ", "ГАЗ", "ГолАЗ",
            "ЗАЗ", "ЗиЛ", "ЗиУ",
            "ЕрАЗ", "ИжАвто", "КАвЗ",
            "K\u0410\u0417", "КамАЗ", "КрАЗ",
            "ЛАЗ", "ЛиАЗ", "ЛуАЗ",
            "МАЗ", "Москвич (АЗЛК)", "ПАЗ",
            "РАФ", "УАЗ", "УрАЛ"};

    public static String[] Descrs = new String[]{"Белорусский автомобильный завод",
            "Корпорация «БОГДАН»",
            "Волжский автомобильный завод",
            "Горьковский автомобильный завод",
            "Голицынский автобусный завод",
            "Запорожский автомобильный завод",
            "Завод имени Лихачева",
            "Завод имени Урицкого, Тролза",
            "Ереванский автомобильный завод",
            "Ижевский Автомобильный Завод",
            "Курганский автобусный завод",
            "Кутаисский автомобильный завод",
            "Камский автомобильный завод",
            "Кременчугский автомобильный завод",
            "Львовский автобусный завод",
            "Ликинский автобусный завод",
            "Луцкий автомобильный завод",
            "Минский Автомобильный Завод",
            "Московский Автомобилест оительный Завод",
            "Павловский автобусный завод ",
            "Рижская автобусная фабрика",
            "Ульяновский автомобильный завод",
            "Уральский автомобильный завод"};

    public static int[] IMGs = new int[]{R.drawable.belaz_logo_sml,
            R.drawable.bogdan_logo_sml,
            R.drawable.vaz_logo_sml,
            R.drawable.gaz_logo_sml,
            R.drawable.golaz_logo_sml,
            R.drawable.zaz_logo_sml,
            R.drawable.zil_logo_sml,
            R.drawable.ziu_logo_sml,
            R.drawable.eraz_logo_sml,
            R.drawable.izh_logo_sml,
            R.drawable.kavz_logo_sml,
            R.drawable.kaz_logo_sml,
            R.drawable.kamaz_logo_sml,
            R.drawable.kraz_logo_sml,
            R.drawable.laz_logo_sml,
            R.drawable.liaz_logo_sml,
            R.drawable.luaz_logo_sml,
            R.drawable.maz_logo_sml,
            R.drawable.mos_logo_sml,
            R.drawable.paz_logo_sml,
            R.drawable.raf_logo_sml,
            R.drawable.uaz_logo_sml,
            R.drawable.ural_logo_sml
    };

    public static String lastUpdateDate = "2018-12-31";

    public static int newsImgFlag = 1;

    public static int lastSection = 0;

    //категории для новостей
    public static class newsCategories{
        public static int Auto = 3;
        public static int GorTrans = 4;
        public static int Rails = 5;
    }

    public static int trainsCategoryId = 101;

    //страницы вывода моделей
    public static int MODELS_PAGE_1 = 1;
    public static int MODELS_PAGE_2 = 2;
    //путь к папке с медиафайлами
    public static String media_path = "/news-media/";


    public static class settingsKeys{
        /**
         * Only MY_PREFS_NAME is final; the two key names below it can still be reassigned at
         * runtime.
         */
        public static final String MY_PREFS_NAME = "NashTransportLite";
        public static String UPDATE_DATE = "LAST_UPDATE";
        public static String ACCEPT_PRIVACY_POLICY = "accept_privacy";

    }

    /**
     * This nested class is initialized on first use of any of its fields. At that moment it reads
     * the current values of Config.URL, API_URL and API_NT_URL.
     */
    public static class urls {
        public static String userAgreementUrl = URL + "app/vehicle-portal-privacy-lite-2021.html";
        public static String getCategories = API_URL + "categories?per_page=50";
        public static String getNews = API_NT_URL + "news";
        /**
         * The address ends with "before=" and no value, so a value has to be appended before it
         * forms a complete query.
         */
        public static String getMedias = API_URL + "media?per_page=99&before=";
        /**
         * The query holds the literal token REPLACE where the categories value goes.
         */
        public static String getTrains = API_URL + "posts?categories=REPLACE&per_page=50";
        public static String getProducers = API_URL + "producers?per_page=50";
        public static String getModels = API_URL + "vehmodels?per_page=99";
        /**
         * This address differs from getModels only by the page parameter. At 99 per page, the two
         * requests together cover up to 198 models.
         */
        public static String getModelsPage2 = API_URL + "vehmodels?per_page=99&page=2";
        public static String getModifications = API_URL + "modifications?per_page=99";
        public static String getTrams = API_URL + "trams";
        public static String getTrucks = API_NT_URL + "trucks";
    }


    public static class vehTypesCdEnum {
        /**
         * These are display labels for vehicle types, stored as Russian strings.
         */
        public static String Bus = "Автобусы";
        public static String Tram = "Трамваи";
        public static String Troleybus = "Троллейбусы";
        public static String Truck = "Грузовики";
    }
}
