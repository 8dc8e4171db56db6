/*
 * Keeps a local SQLite store of news, categories, vehicle models, producers, trains, trams,
 * modifications, engines and media records, and gives the app static methods to read and update
 * it. Every public static method builds its own DBHelper, opens a writable database, runs one
 * statement, copies cursor rows into the content classes and then closes the cursor, helper and
 * database. Media download state is shared through the medias.if_downloaded column:
 * GET_ONE_MEDIA_LINK picks a row where it is NULL, SET_MEDIA_DOWNLOAD_STATUS sets it to true, and
 * IF_MEDIA_DOWNLOADED reads it back. The schema is built in onCreate, and onUpgrade drops and
 * rebuilds every table.
 */
package turBO.avtoatua.mobile.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import turBO.avtoatua.mobile.content.Category;
import turBO.avtoatua.mobile.content.Model;
import turBO.avtoatua.mobile.content.ModelData;
import turBO.avtoatua.mobile.content.News;

/**
 * Column-name constants are shared between the CREATE statements and the hand-written SQL below.
 * Several of them have the same text, such as PRODUCER_ID, VEH_PRODUCER_ID and PRODUCER_IDX, so
 * either name produces the same column in SQL.
 */
public class DBHelper extends SQLiteOpenHelper{

    /**
     * Passed to SQLiteOpenHelper. When DB_VERSION goes up, the framework calls onUpgrade the next
     * time the database is opened, and that wipes every table.
     */
    private static final String DB_NAME = "nashtrans11";
    private static final int DB_VERSION = 44;
    /**
     * Only GET_ONE_MEDIA_LINK sets this, and only when it finds a row, so after a call that finds
     * none it still holds the earlier pick.
     */
    public static int downlMediaId; // id of the last media picked for download
    public static String downlMediaLink= ""; // link of the last media picked for download

    /**
     * The cursor factory is null, so the default cursor is used. The database file is only opened
     * or created when getWritableDatabase is called.
     */
    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static final String TITLE                  = "title";
    /**
     * The news column is named "mydate", and GET_NEWS selects it as n.mydate.
     */
    public static final String DATE                   = "mydate";
    public static final String POST_ID                = "post_id";

    // category table -------------------------
    public static final String TABLE_CATEGORIES_NAME   = "categories";
    /**
     * CAT_ID, CATEGORY_ID and TCATEGORY_ID all have the text "category_id". Unqualified filters on
     * that name therefore resolve to whichever joined table has the column.
     */
    public static final String CAT_ID                  = "category_id";
    public static final String NAME                    = "cat_name";
    public static final String PARENT_ID               = "parent_id";
    // models table -------------------------
    public static final String TABLE_MODELS_NAME       = "models";
    public static final String VEH_MODEL_ID            = "model_id";
    public static final String VEH_MODEL_NAME          = "model_name";
    public static final String VEH_LINK                = "model_url";
    public static final String VEH_TYPE                = "veh_type";
    public static final String VEH_IMG_URL             = "veh_img";
    /**
     * The producer joins in GET_TRAINS_LIST and GET_MODEL_LIST depend on the models, trains and
     * producers tables all naming this column "producer_id".
     */
    public static final String PRODUCER_ID             = "producer_id";
    public static final String VEH_PRODUCER_ID         = "producer_id";
    /**
     * These are the second and third data columns of CREATE_TABLE_MODIFICATIONS. GET_MODIFICATION
     * matches on modif_id and reads modif_name at index 2.
     */
    public static final String MODIF_ID                = "modif_id";
    public static final String MODIF_NAME              = "modif_name";
    public static final String YEAR_START              = "year_start";
    public static final String YEAR_FINISH             = "year_finish";
    public static final String VEH_CONTENT             = "veh_content";
    /**
     * SQLite has no real boolean type, so BOOLEAN columns hold integers. The readers below treat
     * any value above 0 as true.
     */
    public static final String VEH_PROTOTYPE           = "prototype";
    public static final String VEH_MODIFICATIONS       = "modifications";
    /**
     * The models table spells this flag "isEnabled", but the trains table uses IS_ENABLED
     * ("is_enabled"). Queries have to name the right one for each table.
     */
    public static final String VEH_ENABLED             = "isEnabled";
    public static final String VEH_MEDIA_ID            = "media_id";
    // engines table -------------------------
    public static final String TABLE_ENGINES_NAME      = "engines";
    /**
     * "id" is the engine key that GET_ENGINE looks up. It is separate from the autoincrement _id
     * that every table has as column 0.
     */
    public static final String EN_ID                   = "id";
    public static final String EN_NAME                 = "name";
    public static final String EN_CONFIG               = "config";
    public static final String EN_TYPE                 = "type";
    public static final String EN_POWER                = "power";
    public static final String EN_VOLUME               = "volume";
    public static final String EN_FREQUENCY            = "frequency";
    public static final String EN_TORQUE               = "torque";
    public static final String EN_PRODUCER             = "producer";
    // modifications table -------------------------
    public static final String TABLE_MODIFICATIONS_NAME = "modifications";
    public static final String MF_WEIGHT              = "weight";
    public static final String M_LENGTH              = "length";
    public static final String M_WIDTH               = "width";
    public static final String M_HEIGHT              = "height";
    public static final String M_WBASE               = "wbase";
    /**
     * Same text as MF_WEIGHT and TR_WEIGHT. The trains table also uses this constant for its weight
     * column.
     */
    public static final String M_WEIGHT              = "weight";
    public static final String M_WEIGHT_FULL         = "weight_full";
    public static final String ENG_MODEL             = "eng_model";
    public static final String ENG_TYPE              = "eng_type";
    public static final String ENG_VOLUME            = "eng_volume";
    public static final String ENG_POWER             = "eng_power";
    public static final String ENG_FREQUENCY         = "eng_frequency";
    public static final String ENG_TORQUE            = "eng_torque";
    /**
     * The chassis, seating, capacity and speed columns below sit at indices 15 to 27 of the
     * modifications table, in this declared order. GET_MODIFICATION reads them by those positions.
     */
    public static final String CH_WFORMULA           = "wh_formula";
    public static final String CH_SUSPFRONT          = "suspfront";
    public static final String CH_SUSPREAR           = "susprear";
    public static final String CH_TRANSMISSION       = "transmission";
    public static final String CH_BRAKE               = "ch_brake";
    public static final String CH_TYRES               = "ch_tyres";
    public static final String SEATS                  = "seats";
    public static final String SEATS_TOTAL            = "seats_total";
    public static final String DOORS                  = "doors";
    public static final String CARRY_CAPACITY         = "carry_capacity";
    public static final String FUEL_CAPACITY          = "fuel_capacity";
    public static final String FUEL_CONSUMPTION       = "fuel_consumption";
    public static final String SPEED_MAX              = "speed_max";
    // news table -------------------------
    public static final String TABLE_NEWS_NAME        = "news";
    public static final String CATEGORY_ID            = "category_id";
    public static final String CONTENT                = "content";
    /**
     * MEDIA_ID, MMEDIA_ID, VEH_MEDIA_ID and T_MEDIA_ID all have the text "media_id". This shared
     * name is what lets news, trains and models join to medias on it.
     */
    public static final String MEDIA_ID               = "media_id";
    // trains, trams tables -------------------------
    public static final String TABLE_TRAINSPECS_NAME    = "trains";
    public static final String TABLE_TRAMS_NAME       = "trams";
    public static final String MODEL_NAME             = "model_name";
    public static final String TPOST_ID               = "post_id";
    public static final String TCATEGORY_ID           = "category_id";
    public static final String TCONTENT               = "content";
    /**
     * The trains table uses this for its enabled flag. GET_TRAINS_LIST reads it at select index 2
     * and treats any value above 0 as enabled.
     */
    public static final String IS_ENABLED             = "is_enabled";

    /**
     * These spec columns come after content in CREATE_TABLE_TRAINSPECS. They occupy indices 5 to
     * 16, which GET_TRAIN_SPECS and GET_MODELS read by position.
     */
    public static final String M_DIMS                 = "dimension";
    public static final String M_VOLTAGE              = "electric_voltage";
    public static final String M_KPD                  = "kpd";
    public static final String P_HOUR                 = "power_hour";
    public static final String P_LONG                 = "power_long";
    public static final String F_HOUR                 = "force_hour";
    public static final String F_LONG                 = "force_long";
    public static final String S_HOUR                 = "speed_hour";
    public static final String S_LONG                 = "speed_long";
    public static final String S_CONSTRUCT            = "speed_construct";
    /**
     * GET_TRAINS_LIST reads img_res at select index 7 and stores it in the model's mediaUrl.
     */
    public static final String T_IMG_RES              = "img_res";
    public static final String M_AXIS_FORMULA         = "formula";
    public static final String T_MEDIA_ID             = "media_id";

    /**
     * These tram columns sit at indices 1 to 13 of the trams table. GET_TRAM_SPECS reads indices 3
     * to 13 by position.
     */
    public static final String TRAM_ID                = "tram_id";
    public static final String TRAM_NAME              = "tram_name";
    public static final String TRAM_LENGTH            = "tram_length";
    public static final String TRAM_WIDTH             = "width";
    public static final String TRAM_HEIGHT            = "height";
    public static final String TR_WHEEL_BASE          = "wheel_base";
    public static final String TR_WEIGHT              = "weight";
    public static final String TR_WEIGHT_TOTAL        = "weigh_total";
    public static final String TR_RUN_FORMULA         = "run_formula";
    public static final String TR_AXIS_CNT            = "axis_cnt";
    public static final String TR_SEATS_CNT           = "seats_cnt";
    public static final String TR_DOORS_CNT           = "doors_cnt";
    public static final String TR_GAUDE               = "gaude";
    // media table -------------------------
    public static final String TABLE_MEDIAS_NAME         = "medias";
    public static final String MTITLE                 = "title";
    public static final String MDATE                  = "date";
    public static final String MMEDIA_ID              = "media_id";
    public static final String MPOST_ID               = "post_id";
    public static final String THUMBNAIL              = "thumbnail";
    public static final String MEDIUM                 = "medium";
    /**
     * The value stays NULL until SET_MEDIA_DOWNLOAD_STATUS writes true (stored as 1). Only NULL
     * rows count as pending for GET_ONE_MEDIA_LINK, and only a value of exactly 1 counts as
     * downloaded for IF_MEDIA_DOWNLOADED.
     */
    public static final String MIF_DOWNLOADED         = "if_downloaded";
    // producers table -------------------------
    public static final String TABLE_PRODUCERS_NAME           = "producers";
    /**
     * The producers table is the inner-join target for trains and models. A train or model whose
     * producer_id has no row here is left out of the list queries.
     */
    public static final String PRODUCER_IDX            = "producer_id";
    public static final String PRODUCER_NAME           = "producer_name";
    public static final String PRODUCER_SLUG           = "producer_slug";
    public static final String COUNTRY_ID              = "country_id";
    public static final String PRODUCER_DESCR          = "producer_descr";
    public static final String YEAR_FOUNDED              = "year_founded";
    public static final String YEAR_CLOSED               = "year_closed";
    public static final String P_ADDRESS               = "address";

    // creation tables
    private static final String CREATE_TABLE_CATEGORIES = "create table " + TABLE_CATEGORIES_NAME+ " ( _id integer primary key autoincrement, "
            + CAT_ID+ " INTEGER, " + NAME + " VARCHAR(125), " + PARENT_ID + " INTEGER )";

    /**
     * Layout is _id 0, tram_id 1, tram_name 2, tram_length 3, width 4, height 5, wheel_base 6,
     * weight 7, weigh_total 8, run_formula 9, axis_cnt 10, seats_cnt 11, doors_cnt 12, gaude 13.
     * GET_TRAM_SPECS depends on this order.
     */
    private static final String CREATE_TABLE_TRAMS = "create table " + TABLE_TRAMS_NAME+ " ( _id integer primary key autoincrement, "
            + TRAM_ID + " INTEGER, " + TRAM_NAME + " VARCHAR(75), " + TRAM_LENGTH + " VARCHAR(75), " + TRAM_WIDTH + " VARCHAR(75), "
            + TRAM_HEIGHT + " VARCHAR(75), " + TR_WHEEL_BASE + " VARCHAR(75), " + TR_WEIGHT + " VARCHAR(75), "
            + TR_WEIGHT_TOTAL + " VARCHAR(75), " + TR_RUN_FORMULA + " VARCHAR(75), " + TR_AXIS_CNT + " VARCHAR(75), "
            + TR_SEATS_CNT + " VARCHAR(75), " + TR_DOORS_CNT + " VARCHAR(75), " + TR_GAUDE + " VARCHAR(75) )";

    /**
     * Layout is _id 0, id 1, name 2, config 3, type 4, power 5, volume 6, frequency 7, torque 8,
     * producer 9. GET_ENGINE reads indices 2 to 8, so inserting a column before producer would
     * shift its fields.
     */
    private static final String CREATE_TABLE_ENGINES = "create table " + TABLE_ENGINES_NAME+ " ( _id integer primary key autoincrement, "
            + EN_ID + " INTEGER, " + EN_NAME+ " VARCHAR(75), " + EN_CONFIG+ " VARCHAR(75), " + EN_TYPE + " VARCHAR(50), " + EN_POWER + " VARCHAR(75), "
            + EN_VOLUME + " VARCHAR(50), " + EN_FREQUENCY+ " VARCHAR(75), " + EN_TORQUE + " VARCHAR(75), " + EN_PRODUCER + " VARCHAR(75) )";

    /**
     * The models table joins to producers through producer_id and to medias through media_id.
     * GET_MODEL_LIST selects its columns by name, so the order here does not affect it.
     */
    private static final String CREATE_TABLE_MODELS = "create table " + TABLE_MODELS_NAME+ " ( _id integer primary key autoincrement, "
            + VEH_MODEL_ID + " INTEGER, " + VEH_MODEL_NAME + " VARCHAR(75), " + VEH_LINK+ " VARCHAR(250), " + VEH_PRODUCER_ID+ " INTEGER, "
            + VEH_TYPE+ " VARCHAR(30), "+ YEAR_START  + " VARCHAR(20), "+ YEAR_FINISH  + " VARCHAR(20), "+ VEH_CONTENT  + " TEXT, "+ VEH_PROTOTYPE  + " BOOLEAN, "
            + VEH_MODIFICATIONS + " VARCHAR(30), " + VEH_ENABLED + " BOOLEAN, " + VEH_IMG_URL + "  VARCHAR(250),"
            + VEH_MEDIA_ID + " INTEGER )";

    /**
     * IF NOT EXISTS makes running this statement again a no-op instead of an error. The layout
     * runs from _id 0 and modif_id 1 through speed_max 27, matching the indices in
     * GET_MODIFICATION.
     */
    private static final String CREATE_TABLE_MODIFICATIONS = "CREATE TABLE IF NOT EXISTS "+ TABLE_MODIFICATIONS_NAME+ " ( _id integer primary key autoincrement, " + MODIF_ID + " INTEGER, "
            + MODIF_NAME + "  VARCHAR(75), "+ M_LENGTH + " VARCHAR(75), "+ M_WIDTH + " VARCHAR(75), "+ M_HEIGHT + " VARCHAR(75), "+ M_WBASE + " VARCHAR(75), "+ M_WEIGHT + " VARCHAR(40), "
            + M_WEIGHT_FULL + " VARCHAR(40), " + ENG_MODEL + " VARCHAR(75), " + ENG_TYPE + " VARCHAR(50), " + ENG_VOLUME + " VARCHAR(50), "+ ENG_POWER + " VARCHAR(50), "
            +  ENG_FREQUENCY + " VARCHAR(50), "+ ENG_TORQUE + " VARCHAR(50), "+ CH_WFORMULA + " VARCHAR(50), "+ CH_SUSPFRONT + " VARCHAR(50), "+ CH_SUSPREAR + " VARCHAR(50), "
            + CH_TRANSMISSION + " VARCHAR(50), "+ CH_BRAKE + " VARCHAR(50), "+ CH_TYRES + " VARCHAR(50), "+ SEATS + " VARCHAR(30), "+ SEATS_TOTAL + " VARCHAR(30), "
            + DOORS + " VARCHAR(30), "+ CARRY_CAPACITY + " VARCHAR(50), "+ FUEL_CAPACITY + " VARCHAR(30), "+ FUEL_CONSUMPTION + " VARCHAR(30), "+ SPEED_MAX + " VARCHAR(30) )";

    /**
     * The date is stored as text. MIN(date) in GET_LAST_MEDIA_DATE therefore compares strings,
     * which matches chronological order only when every date uses the same fixed-width format.
     */
    private static final String CREATE_TABLE_MEDIAS = "CREATE TABLE IF NOT EXISTS "+ TABLE_MEDIAS_NAME + " ( _id integer primary key autoincrement, " + MMEDIA_ID + " INTEGER, "
            + MTITLE + " VARCHAR(125), "+ MDATE + " VARCHAR(22), "+ MPOST_ID + " INTEGER, "+ THUMBNAIL + " VARCHAR(255), "+ MEDIUM + " VARCHAR(255), "+ MIF_DOWNLOADED + " BOOLEAN )";

    /**
     * Layout is _id 0, model_name 1, post_id 2, category_id 3, content 4, formula 5, dimension 6,
     * electric_voltage 7, weight 8, kpd 9, power_hour 10 to speed_construct 16, producer_id 17,
     * img_res 18, is_enabled 19, media_id 20. The SELECT * readers depend on indices 5 to 16.
     */
    private static final String CREATE_TABLE_TRAINSPECS = "create table " + TABLE_TRAINSPECS_NAME+ " ( _id integer primary key autoincrement, "
            + MODEL_NAME + " VARCHAR(125), " + TPOST_ID+ " INTEGER, " + TCATEGORY_ID + " INTEGER, " + CONTENT + " VARCHAR(1600), "
            + M_AXIS_FORMULA + " VARCHAR(75), " + M_DIMS + " VARCHAR(125), " + M_VOLTAGE + " VARCHAR(100), " + M_WEIGHT+ " VARCHAR(125), "
            + M_KPD + " VARCHAR(100), " + P_HOUR + " VARCHAR(100), " + P_LONG+ " VARCHAR(100), " + F_HOUR + " VARCHAR(100), "
            + F_LONG + " VARCHAR(100), "+ S_HOUR + " VARCHAR(100), "+ S_LONG + " VARCHAR(100), "+ S_CONSTRUCT + " VARCHAR(100), " + PRODUCER_ID + " INTEGER, "
            + T_IMG_RES + " VARCHAR(145), "+ IS_ENABLED + " BOOLEAN, "
            + VEH_MEDIA_ID + " INTEGER )";

    //news table  ===========================================
    public static final String CREATE_TABLE_NEWS = "create table " + TABLE_NEWS_NAME + " ( _id integer primary key autoincrement, " + TITLE + " VARCHAR(255), "
            + DATE + " DATE, " + POST_ID+ " INTEGER, " + CONTENT + " TEXT, "+ CATEGORY_ID+ " INTEGER, "
            + MEDIA_ID+ " INTEGER )";

    //producers table ===========================================
    private static final String CREATE_TABLE_PRODUCERS = "create table " + TABLE_PRODUCERS_NAME + " ( _id integer primary key autoincrement, "
            + PRODUCER_IDX+ " INTEGER, " + PRODUCER_NAME + " VARCHAR(125), " + PRODUCER_SLUG + " VARCHAR(125), "
            + COUNTRY_ID + " INTEGER, " + PRODUCER_DESCR + " VARCHAR(255), " + P_ADDRESS + " VARCHAR(255), "
            + YEAR_FOUNDED + " INTEGER, "+  YEAR_CLOSED + " INTEGER )";

    /**
     * Called once, when the database file is first created, and again from onUpgrade. No table
     * declares a foreign key, so the order of the statements makes no difference.
     */
    @Override
    public void  onCreate(SQLiteDatabase database) {
        Log.v("CREATE TABLES", "");
        database.execSQL(CREATE_TABLE_NEWS);
        database.execSQL(CREATE_TABLE_MEDIAS);
        database.execSQL(CREATE_TABLE_MODIFICATIONS);
        database.execSQL(CREATE_TABLE_CATEGORIES);
        database.execSQL(CREATE_TABLE_TRAINSPECS); // train table
        database.execSQL(CREATE_TABLE_PRODUCERS);
        database.execSQL(CREATE_TABLE_MODELS);
        database.execSQL(CREATE_TABLE_MODIFICATIONS);
        database.execSQL(CREATE_TABLE_TRAMS);
        database.execSQL(CREATE_TABLE_ENGINES);
    }

    /**
     * Both version numbers are ignored. Any version change drops every table and recreates it, so
     * the store comes back empty.
     */
    @Override
    public void  onUpgrade(SQLiteDatabase database, int i, int i2) {
        Log.v("UPGRADE TABLE", "onUpgrade");
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_NEWS_NAME);
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_MEDIAS_NAME);
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_MODIFICATIONS_NAME);
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_CATEGORIES_NAME);
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_TRAINSPECS_NAME);
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_PRODUCERS_NAME);
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_MODELS_NAME);
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_MODIFICATIONS_NAME);
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_TRAMS_NAME);
        database.execSQL("DROP TABLE IF EXISTS "+TABLE_ENGINES_NAME);
        // Recreates the same schema as a fresh install, with all tables empty.
        onCreate(database);
    }

    //database utils ==================
    public static Integer GET_DB_num_rows (Context context) { // num rows in the categories table
        // Counts the rows in categories. On an empty table it returns 0.
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  		= mDatabaseHelper.getWritableDatabase();
        Integer number_rows				= 0;
        String query 					= "SELECT count(*) FROM categories";
        Cursor req 						= database.rawQuery(query, null);

        // count(*) returns exactly one row even when the table is empty, so index 0 can be read
        // without checking the result of moveToFirst.
        req.moveToFirst();
        number_rows						= req.getInt(0);
        // The cursor is closed before the helper and database so it is released while its
        // connection is still open. Setting the locals to null only drops references inside this
        // method.
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database  		= null;

        return number_rows;
    }

    /**
     * Returns true when at least one models row has the given veh_type. The value is bound as a
     * parameter, and a null veh_type becomes the text "null" through String.valueOf.
     */
    public static Boolean GET_VEH_TYPE_PRESENCE(String veh_type,Context context){
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  		= mDatabaseHelper.getWritableDatabase();
        Integer cntx 					= 0;
        String query 					= "SELECT count(*) FROM models WHERE veh_type = ?";
        Cursor req 						= database.rawQuery(query, new String[] { String.valueOf(veh_type) });
        Boolean result					= false;

        req.moveToFirst();
        // count(*) yields one row, so this always reads a number. For example, a count of 0 gives
        // false and a count of 3 gives true.
        cntx	    = req.getInt(0);
        Log.v("-->Cat PRESENCE", "cnt="+cntx+"  vehicleType=" + veh_type);
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database  		= null;
        if(cntx > 0)
            result 		= true;

        return result;
    }

    // GET database information ========================================================
    // GET news
    public static ArrayList<News> GET_NEWS (int category_id, Context context){
        // Lists the news of one category, newest post_id first, with each item's media link and
        // download flag taken from medias where a matching row exists.
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        String query 				= "";
        Cursor req;
        ArrayList<News> cat_content = new ArrayList<News>();

        // The LEFT JOIN keeps news with no medias row, and for those the m.* columns are NULL. The
        // unqualified category_id refers to news, because medias has no such column.
        query 						= "SELECT n.title, n.mydate, n.content, m.media_id, n.media_id, m.medium, m.if_downloaded FROM news n LEFT JOIN medias m ON n.media_id = m.media_id " +
                "WHERE category_id = "+category_id + " ORDER BY n.post_id DESC";
        req 						= database.rawQuery(query, null);
        if (req.moveToFirst()) {
            do {
                News my_news 		= new News();
                my_news.title 		= req.getString(0);
                my_news.date 		= req.getString(1);
                my_news.content 	= req.getString(2);
                my_news.media_id 	= req.getInt(3);
                // If the medias row is missing, m.media_id is NULL and the Android SQLite cursor
                // reads it as 0. The code then falls back to the news row's own media_id. For
                // example, a news item with media_id 57 but no medias row gets media_id 57,
                // media_url null and if_downloaded false.
                if (my_news.media_id <1)
                        my_news.media_id = req.getInt(4);
                my_news.media_url 	= req.getString(5);
                // A NULL or 0 if_downloaded, which is what a news item without a medias row has,
                // gives false.
                my_news.if_downloaded = (req.getInt(6) > 0 ) ? true: false;
                cat_content.add(my_news);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        return cat_content;
    }
    //GET categories
    public static ArrayList<Category.CategoryItem> GET_CATEGORIES(int parent_id, Context context) {
        // Returns the child categories of parent_id, with the most recently inserted first because
        // of ORDER BY _id DESC.
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database = mDatabaseHelper.getWritableDatabase();
        String query = "";
        Cursor req;
        ArrayList<Category.CategoryItem> cat_content = new ArrayList<Category.CategoryItem>();

        // parent_id is written as a quoted text literal. SQLite applies the INTEGER affinity of
        // the column to it in the comparison, so '5' still matches the stored 5.
        query = "SELECT cat_name,category_id FROM categories WHERE parent_id = '" + parent_id + "' ORDER BY _id DESC";
        req = database.rawQuery(query, null);

        if (req.moveToFirst()) {
            do {
                Category.CategoryItem curr_category = new Category.CategoryItem();
                curr_category.title = req.getString(0);
                curr_category.categoryId = req.getInt(1);
                cat_content.add(curr_category);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        return cat_content;
    }
    //GET trains compact list of types
    public static ArrayList<ModelData.Car> GET_TRAINS_LIST(int category_id, Context context) {
        // Lists the trains in one category with their producer name, media state and description,
        // sorted by model name.
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database = mDatabaseHelper.getWritableDatabase();
        String query = "";
        Cursor req;
        ArrayList<ModelData.Car> cat_content = new ArrayList<ModelData.Car>();
        // In an inner join, the category filter in the ON clause acts the same as a WHERE clause.
        // Trains without a producers row are dropped, while the LEFT JOIN keeps trains without a
        // medias row.
        query = "SELECT model_name,producer_name,is_enabled,a.media_id,m.if_downloaded,m.medium,content,img_res FROM trains a " +
                "INNER JOIN producers b ON a.producer_id = b.producer_id AND category_id = " + category_id + " " +
                "LEFT JOIN medias m ON m.media_id = a.media_id " +
                "ORDER BY a.model_name ASC";
        Log.v("GET_TRAINS C", ""+category_id+" "+query);
        req = database.rawQuery(query, null);
        // Logging moves the cursor to the first row. The moveToFirst in the next check rewinds it
        // anyway, so the loop still starts at row 0.
        Log.v("GET_TRAINS D", ""+req.moveToFirst());

        if (req.moveToFirst()) {
            do {
                ModelData.Car curr_model = new ModelData.Car();
                curr_model.name = req.getString(0);
                curr_model.producerCd = req.getString(1);
                // The select index maps to a field as follows: 3 a.media_id to imgResNum, 4
                // if_downloaded to mediaDownloaded, 7 img_res to mediaUrl, 6 content to
                // description, 2 is_enabled to isEnabled.
                curr_model.imgResNum =   req.getInt(3);
                curr_model.mediaDownloaded = (req.getInt(4)  > 0) ? true: false;
                curr_model.mediaUrl = req.getString(7);
                curr_model.description = req.getString(6);
                curr_model.isEnabled = (req.getInt(2) > 0) ? true : false;
                // Trains have no modifications column, so the list item gets an empty string
                // instead of null.
                curr_model.modifications = "";
                cat_content.add(curr_model);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        return cat_content;
    }

    // GET models compact list of types
    public static ArrayList<ModelData.Car> GET_MODEL_LIST(String veh_type, int  producer_id, Context context){
        // Lists models with producer and media data, optionally filtered by vehicle type and
        // producer. It builds the WHERE clause from whichever filters are set.
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        String query 				= "", exe_query = "";
        Cursor req;
        ArrayList<ModelData.Car> cat_content = new ArrayList<ModelData.Car>();
        ArrayList<String> query_args = new ArrayList<String>();

        exe_query = "";
        // For example, veh_type "" with producer_id 3 gives " WHERE b.producer_id = 3 ". veh_type
        // "x" with producer_id 3 gives " WHERE veh_type = ? AND b.producer_id = 3 " with the
        // argument "x". veh_type "" with producer_id 0 adds no WHERE clause. A null veh_type
        // counts as set, because "".equals(null) is false.
        if(!"".equals(veh_type)){
            exe_query 						= " WHERE veh_type = ?";
            query_args.add(String.valueOf(veh_type));
        }
        if(producer_id > 0){
            if("".equals(veh_type))
                exe_query 						= " WHERE ";
            else
                exe_query 						+= " AND ";
            exe_query 				+= "b.producer_id = " + producer_id + " ";
        }
        query 						= "SELECT model_name, producer_name, isEnabled, veh_img, x.thumbnail, x.medium, x.if_downloaded, veh_content, modifications, veh_type " +
                " FROM models a INNER JOIN producers b ON a.producer_id = b.producer_id LEFT JOIN medias x ON x.media_id = a.media_id " + exe_query
                + " ORDER BY a.model_name ASC";
        Log.v("GET_MODELS C", ""+veh_type+" "+producer_id+"--> "+query);
        // With no type filter the argument array is empty, which matches a query that has no
        // placeholders.
        req 						= database.rawQuery(query, query_args.toArray(new String[0]));
        if (req.moveToFirst()) {
            do {
                ModelData.Car curr_model = new ModelData.Car();
                curr_model.name = req.getString(0);
                curr_model.producerCd = req.getString(1);
                // The select index maps to a field as follows: 3 veh_img to mediaUrl, 4 thumbnail
                // to img_short (empty string when NULL), 5 medium to imgResNum, 6 if_downloaded to
                // mediaDownloaded, 7 veh_content to description, 8 modifications, 9 veh_type to
                // typeNum.
                curr_model.imgResNum =   req.getInt(5);
                curr_model.img_short =   (req.getString(4) != null) ? req.getString(4) : "";
                curr_model.mediaDownloaded = (req.getInt(6)  > 0 ) ? true: false;
                curr_model.mediaUrl = req.getString(3);
                curr_model.description = req.getString(7);
                curr_model.isEnabled = (req.getInt(2) > 0) ? true : false;
                curr_model.modifications = req.getString(8);
                // The veh_type text is converted into the numeric type code that the model list
                // carries.
                curr_model.typeNum = getVehicleTypeNumByTypeCd(req.getString(9));
                cat_content.add(curr_model);
                Log.v("GET_MODELS E", req.getString(9)+" "+curr_model.name + " " +curr_model.producerCd );
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        return cat_content;
    }
    // maps a vehicle type code to its type number by the code's length
    private static int getVehicleTypeNumByTypeCd(String vehicleTypeCd) {
        // Code lengths 7, 8, 9 and 11 give TYPE_TRAM, TYPE_BUS, TYPE_TRUCK and TYPE_TROL, and any
        // other length gives 0. The lengths are all different, so at most one branch fires. A null
        // code throws NullPointerException at length(), because the log line evaluates it.
        Log.v("getVehicle", "" + vehicleTypeCd + " "+vehicleTypeCd.length());
        int vehicleTypeNum = 0;
        if(vehicleTypeCd.length()==11) vehicleTypeNum = Model.VehTypes.TYPE_TROL;
        if(vehicleTypeCd.length()==8)  vehicleTypeNum = Model.VehTypes.TYPE_BUS;
        if(vehicleTypeCd.length()==7)  vehicleTypeNum = Model.VehTypes.TYPE_TRAM;
        if(vehicleTypeCd.length()==9)  vehicleTypeNum = Model.VehTypes.TYPE_TRUCK;
        return vehicleTypeNum;
    }

    /**
     * Despite its name, this returns the earliest date in medias, since the query uses MIN. On an
     * empty table MIN gives one NULL row, and the fixed default string is returned instead.
     */
    public static String GET_LAST_MEDIA_DATE(Context context) {
        String res =  "2028-01-01T00:00:00";
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        String query 				= "SELECT MIN(date) FROM medias";
        Log.v("GET_LAST_MEDIA_DATE C", query);
        Cursor req 					= database.rawQuery(query, null);
        Log.v("GET_LAST_MEDIA_DATE D", req.moveToFirst()+" ");
        // The aggregate returns a single row, so this loop runs once. The else branch only
        // reassigns the same default.
        if (req.moveToFirst()) {
            do {
                if(req.getString(0) != null)
                    res = req.getString(0);
                else
                    res =  "2028-01-01T00:00:00";
                Log.v("GET_LAST_MEDIA_DATE E", " "+req.getString(0) +" "+res);
            }while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database  		= null;
        return res;
    }


    /**
     * Picks one media still pending download (if_downloaded IS NULL) that is linked from news when
     * table_name is "news", and from trains for any other value. It returns that media's id and
     * thumbnail.
     */
    public static myDownlObject GET_ONE_MEDIA_LINK(Context context, String table_name) {
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        myDownlObject res = new myDownlObject(-1, "");
        String query = "";
        // LIMIT 1 without ORDER BY lets SQLite return any matching row. Rows marked 0 are not
        // picked, because only NULL counts as pending.
        if("news".equals(table_name))
            query  = "SELECT n.media_id, m.thumbnail, m.if_downloaded from news n INNER JOIN medias m ON n.media_id = m.media_id AND m.if_downloaded IS NULL LIMIT 1";
        else
            query  = "SELECT t.media_id, m.thumbnail, m.if_downloaded from trains t INNER JOIN medias m ON t.media_id = m.media_id AND m.if_downloaded IS NULL LIMIT 1";
        Cursor req 					= database.rawQuery(query, null);
        if (req.moveToFirst()) {
            do {
                // The pick is also stored in the static fields, but only when a row exists. With
                // no pending media the result stays (-1, "") while the statics keep their earlier
                // values.
                downlMediaId = req.getInt(0);
                downlMediaLink = req.getString(1);
                res = new myDownlObject(downlMediaId, downlMediaLink);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database  		= null;
        return res;
    }

    // Delete and Set abstract database information ========================================================
    public static Integer DELETE_DB_rows (Context context, String table_name, String where_clause, String[] where_conditions) {
        // Passes the arguments straight to SQLiteDatabase.delete and returns how many rows were
        // removed. A null where_clause deletes every row of table_name.
        DBHelper mDatabaseHelper_del = new DBHelper(context);
        SQLiteDatabase database_del  	= mDatabaseHelper_del.getWritableDatabase();
        Integer number_rows     		= database_del.delete(table_name, where_clause, where_conditions);
        mDatabaseHelper_del.close();
        database_del.close();

        return number_rows;
    }
    /**
     * Marks every medias row with this media_id as downloaded. After that, GET_ONE_MEDIA_LINK no
     * longer picks it and IF_MEDIA_DOWNLOADED returns true.
     */
    public static void  SET_MEDIA_DOWNLOAD_STATUS(Context context, int media_id) {
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase db  	= mDatabaseHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        // A Boolean put into ContentValues is stored as 1. This is why IF_MEDIA_DOWNLOADED
        // compares with 1.
        cv.put(MIF_DOWNLOADED, true);
        // MEDIA_ID has the same text as the medias key column, so this WHERE matches
        // medias.media_id. resp is the number of rows updated, which is 0 when the id is unknown.
        int resp = db.update(TABLE_MEDIAS_NAME, cv, " " + MEDIA_ID + " = ?", new String[] { "" + media_id });

        Log.w("PARSE_STATUS", ""+media_id);
        Log.w("PARSE_STATUS update", resp + " ") ;
        mDatabaseHelper.close();
        db.close();
    }

    // Get information ========================================================
    // GET trains content
    public static Model.TrainSpecs GET_TRAIN_SPECS(Context context, String train_id){
        // Looks up trains rows by model_name, bound as text, and copies spec columns 5 to 16 into
        // static fields of Model.TrainSpecs. With several matching rows the last one wins. With
        // none, the statics keep the previous train's values.
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        String query 				= "";
        Cursor req;
        Model.TrainSpecs spec = new Model.TrainSpecs();
        query 						= "SELECT * from trains WHERE model_name=?";
        req 						= database.rawQuery(query, new String[] { String.valueOf(train_id) });
        if (req.moveToFirst()) {
            do {
                Model.TrainSpecs.formula = req.getString(5);
                Model.TrainSpecs.dimension = req.getString(6);
                Model.TrainSpecs.elVoltage = req.getString(7);
                Model.TrainSpecs.weight = req.getString(8);
                Model.TrainSpecs.kpd = req.getString(9);
                Model.TrainSpecs.powerHour = req.getString(10);
                Model.TrainSpecs.powerLong = req.getString(11);
                Model.TrainSpecs.forceHour = req.getString(12);
                Model.TrainSpecs.forceLong = req.getString(13);
                Model.TrainSpecs.speedHour = req.getString(14);
                Model.TrainSpecs.speedLong = req.getString(15);
                Model.TrainSpecs.speedConstruct = req.getString(16);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        return spec;
    }
    /**
     * Reads the trams row with this tram_id into static fields of Model.TramSpecs, using columns 3
     * to 13. With no match, the earlier values remain. With duplicates, the last row wins.
     */
    public static Model.TramSpecs GET_TRAM_SPECS(Context context, int tram_id){
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        String query 				= "";
        Cursor req;
        Model.TramSpecs spec = new Model.TramSpecs();
        query 						= "SELECT * from trams WHERE tram_id=" + tram_id;
        req 						= database.rawQuery(query, null);

        if (req.moveToFirst()) {
            do {
                Model.TramSpecs.length = req.getString(3);
                Model.TramSpecs.width = req.getString(4);
                Model.TramSpecs.height = req.getString(5);
                Model.TramSpecs.wheel_base = req.getString(6);
                Model.TramSpecs.weight = req.getString(7);
                Model.TramSpecs.weight_total = req.getString(8);
                Model.TramSpecs.run_formula = req.getString(9);
                Model.TramSpecs.axis_cnt = req.getString(10);
                Model.TramSpecs.seats_cnt = req.getString(11);
                Model.TramSpecs.doors_cnt = req.getString(12);
                Model.TramSpecs.gauge = req.getString(13);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        // This logs after the database is closed, which works because it reads the copied static
        // value rather than the cursor.
        Log.v("Downl GET_NEWS_FRXX ", tram_id+" "+query+" "+Model.TramSpecs.length);
        return spec;
    }

    // GET modifications ------------------------------------------------------------------------------
    public static Model.Modification GET_MODIFICATION (Context context, String modif_id) {
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        String query 				= "";
        Cursor req;
        Model.Modification modif = new Model.Modification();
        // LIMIT 1 returns the first matching modification. The fields are static, so with no
        // match only size.length is cleared, which callers read as "not found"; the others keep
        // the values of the last modification read or parsed.
        modif.size.length = null;
        // modif_id is bound as text. The INTEGER affinity of the column makes SQLite compare
        // numerically, so "12" matches a stored 12.
        query 						= "SELECT * from modifications WHERE modif_id=? LIMIT 1 ";
        Log.v("QWEQWE", ""+query);
        req 						= database.rawQuery(query, new String[] { String.valueOf(modif_id) });
        if (req.moveToFirst()) {
            do {
                // Every index here is a position in CREATE_TABLE_MODIFICATIONS, from modif_name at
                // 2 through speed_max at 27. Adding or moving a column in that statement shifts
                // every read below it.
                modif.name = req.getString(2); // modif_name
                modif.size.length = req.getString(3);
                modif.size.width = req.getString(4);
                modif.size.height = req.getString(5);
                modif.size.wheelbase = req.getString(6);
                modif.weight.main = req.getString(7);
                modif.weight.full = req.getString(8);
                modif.engine.name = req.getString(9);
                modif.engine.type = req.getString(10);
                modif.engine.volume = req.getString(11);
                modif.engine.power = req.getString(12);
                modif.engine.frequency = req.getString(13);
                modif.engine.torque = req.getString(14);
                modif.chassis.wheel_formula = req.getString(15);
                modif.chassis.suspfront = req.getString(16);
                modif.chassis.susprear = req.getString(17);
                modif.chassis.transmission = req.getString(18);
                modif.chassis.brake = req.getString(19);
                modif.chassis.tyres = req.getString(20);
                modif.seats = req.getString(21);
                modif.seats_total = req.getString(22);
                modif.doors = req.getString(23);
                modif.carry_capacity= req.getString(24);
                modif.fuel_capacity = req.getString(25);
                modif.fuel_consumption = req.getString(26);
                modif.speed_max = req.getString(27);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        Log.v("ENG-MODIF ", modif.engine.name + "  "+ modif.chassis.wheel_formula);
        return modif;
    }
    // GET train model -------------------------------------------------------------
    public static Model.VehTrainModel GET_MODELS(Context context, String modif_id) {
        // Runs the same model_name lookup on trains as GET_TRAIN_SPECS, but writes columns 5 to 16
        // into the fields of a new VehTrainModel that it returns. Despite its name, modif_id holds
        // a model name. With duplicates, the last row wins.
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        String query 				= "";
        Cursor req;
        Model.VehTrainModel modif = new Model.VehTrainModel();
        query 						= "SELECT * from trains WHERE model_name=?";
        req 						= database.rawQuery(query, new String[] { String.valueOf(modif_id) });
        if (req.moveToFirst()) {
            do {
                modif.formula = req.getString(5);
                modif.dimension = req.getString(6);
                modif.elVoltage = req.getString(7);
                modif.weight = req.getString(8);
                modif.kpd = req.getString(9);
                modif.powerHour = req.getString(10);
                modif.powerLong = req.getString(11);
                modif.forceHour = req.getString(12);
                modif.forceLong = req.getString(13);
                modif.speedHour = req.getString(14);
                modif.speedLong = req.getString(15);
                modif.speedConstruct = req.getString(16);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        return modif;
    }

    // GET ENGINE ------------------------------------------------------------------------------
    public static Model.VehicleEngine GET_ENGINE(Context context, String eng_id) {
        // Finds an engine by its "id" column, not _id, and reads name through torque at indices 2
        // to 8. With no match, the new VehicleEngine is returned with its initial values.
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        String query 				= "";
        Cursor req;
        Model.VehicleEngine engine = new Model.VehicleEngine();
        query 						= "SELECT * from engines WHERE id=?";
        req 						= database.rawQuery(query, new String[] { String.valueOf(eng_id) });
        if (req.moveToFirst()) {
            do {

                engine.name = req.getString(2);
                engine.configuration = req.getString(3);
                engine.type = req.getString(4);
                engine.power = req.getString(5);
                engine.volume = req.getString(6);
                engine.frequency = req.getString(7);
                engine.torque = req.getString(8);
Log.v("ENG", engine.name+" "+engine.configuration+" "+engine.type);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        return engine;
    }

    //---------------------------------------------------------------------------------------------------
    public static int SEARCH_MEDIA_ID_BY_URL(Context context, String mediaURL) {
        // Finds the media whose thumbnail starts with mediaURL minus its extension, and returns
        // the media_id of the last matching row, or 0. For example, "p/pic.jpg" becomes the
        // pattern "p/pic%".
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase database  	= mDatabaseHelper.getWritableDatabase();
        String query 				= "";
        Cursor req;
        int mediaID = 0; //if string not found
        query 						= "SELECT media_id from medias WHERE thumbnail like ?";
        // A URL with no dot makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException. In the pattern, % and _ inside the URL act as LIKE
        // wildcards, and SQLite LIKE ignores ASCII letter case.
        req 						= database.rawQuery(query, new String[] { mediaURL.substring(0, mediaURL.lastIndexOf("."))+"%" });
        if (req.moveToFirst()) {
            do {
                mediaID = req.getInt(0);
                Log.v("SEARCH_MEDIA", ""+mediaID);
            } while (req.moveToNext());
        }
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        database.close();
        database = null;
        return mediaID;
    }

    /**
     * Returns true only when the stored if_downloaded is exactly 1. A NULL value, a 0 or a missing
     * row all give false.
     */
    public static Boolean IF_MEDIA_DOWNLOADED(int media_id, Context context) {
        DBHelper mDatabaseHelper = new DBHelper(context);
        SQLiteDatabase db  	= mDatabaseHelper.getWritableDatabase();

        String query 					= "SELECT if_downloaded FROM medias WHERE media_id="+media_id+"; ";
        Boolean isDownloaded = false;
        Log.w("PARSE_JSX DWL", query) ;
        Cursor req = db.rawQuery(query, null);
        if (req.moveToFirst()) {
            // Only the first row is read. If there are duplicate media_id rows, the others do not
            // affect the result.
            isDownloaded = req.getInt(0) == 1 ? true : false;
        }
        Log.w("PARSE_JSX DWL", media_id+" "+isDownloaded) ;
        req.close();
        mDatabaseHelper.close();
        mDatabaseHelper = null;
        db.close();
        db  		= null;
        return isDownloaded;
    }

    /**
     * Holds the media id and thumbnail link returned by GET_ONE_MEDIA_LINK. The pair (-1, "")
     * means no pending media was found. Both fields are set once, in the constructor.
     */
    public static class myDownlObject{
        private int media_id;
        private String media_url;

        public myDownlObject(int mediaId, String mediaUrl) {
            this.media_id = mediaId;
            this.media_url = mediaUrl;
        }

        public int getMediaId() {
            return media_id;
        }
        public String getMediaUrl() {
            return media_url;
        }
    }
}
