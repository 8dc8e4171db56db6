/*
 * Parses JSON text from a web service into local SQLite tables through DBHelper, and also checks
 * network state and shows a no-connection toast. Each parser opens its own DBHelper, gets a
 * writable database, walks a JSONArray, builds one ContentValues per element, inserts it, and
 * closes the helper at the end. A JSONException inside one element is logged and only that element
 * is skipped, while any other Throwable ends the rest of that loop. Most parsers delete their
 * table first, so a load replaces it; news and medias instead append, and skip rows already
 * stored.
 */
package turBO.avtoatua.mobile.webapi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import turBO.avtoatua.mobile.Config;
import turBO.avtoatua.mobile.R;
import turBO.avtoatua.mobile.content.Category;
import turBO.avtoatua.mobile.content.Model;
import turBO.avtoatua.mobile.db.DBHelper;

public class WebApi {

	/**
	 * Returns true when the mobile network or Wi-Fi reports State.CONNECTED. Any exception raised
	 * while querying, including a NullPointerException from a null ConnectivityManager, is printed
	 * and turned into false.
	 */
	public static boolean isOnline(Context context) {

        try {
            ConnectivityManager cm = (ConnectivityManager)
            		context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null NetworkInfo, as returned when the device lacks that network type, counts as
            // not connected, and the Wi-Fi check below still runs.
            NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 
            if (ni!=null&&ni.getState()==State.CONNECTED) {
            	return true;
            }
            NetworkInfo ni2 = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
            return ni2!=null&&ni2.getState()==State.CONNECTED; 
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
	
	/* Pop-Up */
	public static boolean noConnectionNotification(Context con){
		// Shows a long, centred toast with a no-connection message and an image, and returns true
		// in every case where it does not throw.
		Log.v("DBHelper", "No_Connection_Msg");
		Context context = con;
		CharSequence text = "Нет соединения!\r\nЧасть данных может быть недоступна";
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
    	// The cast needs the toast's default view to be a LinearLayout; any other view type makes
    	// a ClassCastException reach the caller.
    	LinearLayout toastLayout = (LinearLayout) toast.getView();
    	ImageView noNetImageView = new ImageView(con.getApplicationContext());
    	noNetImageView.setImageResource(R.drawable.no_connection);
    	// Index 0 puts the image before the existing message text inside the layout.
    	toastLayout.addView(noNetImageView, 0);
    	toast.show();
	    return true;	
	}

	/* PARSING News */
	public static void getNewsPosts(JSONArray json_global, Context context) {
		// Appends news rows and does not clear the table first, so repeated loads rely on the
		// date-and-id check below to avoid duplicates.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		try{
			for (int i=0; i < json_global.length(); i++) {
				try {
					JSONObject json = json_global.getJSONObject(i);
					String mydate = json.getString("date");
					String Title = json.getString("title");
					 
					 // Each pair is a pattern and its replacement, applied in order with
					 // replaceAll, so the first item is read as a regular expression. These
					 // patterns hold no special characters and match literally; for example "A
					 // &#215; B" becomes "A x B", and the other two entities are removed.
					 String[][] replaceData = {
								 {"&#171;",""},
								 {"&#187;",""},
								 {"&#215;","x"}
					 };
					 for(int il=0; il<replaceData.length; il++){
						 	String subString = replaceData[il][0];
						 	String substitute = replaceData[il][1];
						 	Title = Title.replaceAll(subString, substitute);
					 }
					
					String content = json.getString("content");
					int post_id = json.getInt("id");
					// getInt throws a JSONException when the key is missing or not numeric, so the
					// element is skipped and the loop moves to the next one.
					Integer category_id = json.getInt("categoryNum");
					int media_id = json.getInt("mediaId");
					
					String strippedContent = content;
					// The reluctant pattern removes each bracketed run separately. "a[b]c[d]e"
					// becomes "ace", but nested brackets are not balanced: "[a[b]]" becomes "]".
					strippedContent = strippedContent.replaceAll("\\[.*?\\]","");		
					
					// A post already stored with its id and the first 10 characters of "date" is
					// skipped, so several posts of one day are all kept. A date shorter than 10
					// characters throws StringIndexOutOfBoundsException, which the JSONException
					// handler does not catch, so the outer catch ends the batch.
					if(!IF_DATE_EXISTS(mydate.substring(0, 10), post_id, context)){
					ContentValues cv = new ContentValues();
					cv.put("title", Title);
					// The stored date is cut to the same 10 characters the existence check looks
					// for, so a later load of the same post finds this row.
					cv.put("mydate", mydate.substring(0, 10));
					cv.put("category_id", category_id);
					cv.put("content", strippedContent);
					cv.put("post_id", post_id);
					cv.put("media_id", media_id);
					// insert reports a rejected row by returning -1 rather than throwing, so the
					// loop continues with the next element.
					db.insert("news", null, cv);
					}
				}
				catch(JSONException e){
					Log.w("-->PARSE_JSON CATCH", "err"+e.getMessage());
				}
			}
		}
		catch(Throwable t){
			// Reached for non-JSON failures such as the substring error; the remaining elements
			// are not processed, but the helper below is still closed.
			Log.w("-->IF DATE CCC", "err 2");
		}
		dbHelper.close();
	}
	
	/* PARSING MEDIAS */
	public static void getMedias(JSONArray json_global, Context context) {
		// Appends media rows, skipping any whose id is already in the medias table; the table is
		// never cleared here.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try{
			for (int i=0; i < json_global.length(); i++){
				try{
					JSONObject json_data = json_global.getJSONObject(i);
					int idx = json_data.getInt("id");
					String Title_media = json_data.getString("title");
					int postId = json_data.getInt("postId");
					String thumbnail = json_data.getString("thumbnail");
					// The first 8 characters of the title become a path segment placed before the
					// "medium" value to build the stored URL. A title shorter than 8 characters
					// throws StringIndexOutOfBoundsException, which only the outer catch handles,
					// ending the batch.
					String Year = Title_media.substring(0, 8);
					String Murl = "http://media-host.example/wp-content/uploads/"+Year+json_data.getString("medium");
					String mydate = json_data.getString("date");
					
					// One existence query per element, each opening its own helper, so a batch of
					// n media items runs n extra queries.
					if(!IF_MEDIA_EXISTS(idx, context)){
					ContentValues cv = new ContentValues();
					cv.put("media_id", idx );
					cv.put("title", Title_media );
					cv.put("post_id", postId );
					cv.put("thumbnail", thumbnail );
					cv.put("medium", Murl );
					cv.put("date", mydate );
					db.insert("medias", null, cv);
					}
				}
				catch(JSONException e){
					Log.w("-->PARSE_JSX", "descr: "+e.getMessage());
				}
			}
		}
		catch(Throwable t){
			Log.w("-->PARSE_JSX throw!!!!", t.getMessage());
		}
		dbHelper.close();
	}
	
	/* PARSING CATEGORIES */
	public static void getCategories(String json, Context context) {
		// Replaces the whole categories table with the parsed array.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Rows are deleted before the JSON is parsed, so a string that fails to parse leaves the
		// table empty until the next successful load.
		dbHelper.DELETE_DB_rows(context, "categories", null, null);
		JSONArray jArray;
		try{
			// A malformed string makes this constructor throw a JSONException, caught by the outer
			// Throwable handler, so nothing is inserted.
			jArray = new JSONArray(json);
			for (int i=0; i<jArray.length(); i++) {
				try {
		          JSONObject json_data = jArray.getJSONObject(i);
		          int idx = json_data.getInt("category_id");
		          String cat_name = json_data.getString("name");
		          int parent_id = json_data.getInt("parent");
		          ContentValues cv = new ContentValues();
		          cv.put("category_id", idx );
		          cv.put("cat_name", cat_name );
		          cv.put("parent_id", parent_id );
		          db.insert("categories", null, cv);			    
		        } 
				catch(JSONException e){
					Log.v("-->getCategories catch", "descr: "+e.getMessage());
				}
			}
		}
		catch(Throwable t){
			Log.v("-->getCategories", t.getMessage());
		}
		dbHelper.close();
	}
	
	public static void getCountries(String json, Context context) {

		
		
	}
	
	/* PARSING PRODUCERS */
	public static void getProducers(String json, Context context) {
		// Replaces the producers table. producer_id, producer_name, producer_descr, producer_slug
		// and country_id are required; address, year_founded and year_closed are optional.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		dbHelper.DELETE_DB_rows(context, "producers", null, null);
		
		// A null json throws here, before the try block, so the exception reaches the caller.
		Log.v("getProducers 0", ""+json.length());
		
		JSONArray jArray;
		try{
			jArray = new JSONArray(json);
			for (int i=0; i<jArray.length(); i++) {				
				// This lookup runs outside the inner try, so an element without producer_name
				// throws a JSONException that the outer catch handles, and every later element is
				// dropped along with it.
				Log.v("getProducers 1 "+jArray.length(), ""+jArray.getJSONObject(i).getString("producer_name"));
				try {
		          JSONObject json_data = jArray.getJSONObject(i);
		          int producer_id = json_data.getInt("producer_id");
		          String producer_name = json_data.getString("producer_name");
		          String producer_descr = json_data.getString("producer_descr");
		          String producer_slug = json_data.getString("producer_slug");
		          int country_id = json_data.getInt("country_id");
		          String address  = "";
		          if(json_data.has("address")){address = json_data.getString("address");};
		          // When the keys are absent, the founding and closing years default to "1900" and
		          // "2100", and address defaults to an empty string.
		          String year_founded = "1900";
		          if(json_data.has("year_founded")){year_founded = json_data.getString("year_founded");};
		          String year_closed = "2100";
		          if(json_data.has("year_closed")){year_closed = json_data.getString("year_closed");};
		          
		          ContentValues cv = new ContentValues();
		          cv.put("producer_id", producer_id );
		          cv.put("producer_name", producer_name );
		          cv.put("producer_descr", producer_descr );
		          cv.put("producer_slug", producer_slug );
		          cv.put("country_id", country_id );
		          cv.put("year_founded", year_founded );
		          cv.put("year_closed", year_closed );
		          cv.put("address", address );
		          
		          db.insert("producers", null, cv);
		        } 
				catch(JSONException e){
					Log.v("-->getProducers catch", "descr: "+e.getMessage());
				}
			}
		}
		catch(Throwable t){
			Log.v("-->getProducers", t.getMessage());
		}
		dbHelper.close();
	}
	
	/* PARSING TRAINS */
	/*
	 * JSON_CONTENT
	 * CATEGORIES INIT
	 * */
	
	public static void getTrains(String json, Context context) {
		// Replaces the trains table, then registers category entries in Category. The registration
		// runs after the try block, so it happens even when parsing fails.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		dbHelper.DELETE_DB_rows(context, "trains", null, null);
		JSONArray jArray;
		try{
			jArray = new JSONArray(json);
			for (int i=0; i<jArray.length(); i++) {
				try {
		          JSONObject json_data = jArray.getJSONObject(i);
		          
		          int i_post = json_data.getInt("id");
		          String TrainName = json_data.getString("model_name");
		          String s_desc = json_data.getString("content");
		          // Bracketed runs are removed first, then the text is cut at the first "JTND":
		          // "abcJTNDxyz" becomes "abc". The pos>1 test leaves the text whole when the
		          // marker is at index 0 or 1.
		          s_desc = s_desc.replaceAll("\\[.*?\\]","");
		          int pos = s_desc.indexOf("JTND");
		          if(pos>1){s_desc = s_desc.substring(0, s_desc.indexOf("JTND"));}
		          int Locomotive_type = json_data.getInt("category_id");
		          String complect = json_data.getString("formula");
		          String dimension = json_data.getString("dimension");
		          String electric_voltage = json_data.getString("electric_voltage");
		          String weight = json_data.getString("weight");
		          
		          
		          String kpd = json_data.getString("kpd");
		          String power_hour = json_data.getString("power_hour");
		          String power_long = json_data.getString("power_long");
		          String force_hour = json_data.getString("force_hour");
		          String force_long = json_data.getString("force_long");
		          String speed_hour = json_data.getString("speed_hour");
		          String speed_long = json_data.getString("speed_long");
		          String speed_construct = json_data.getString("speed_construct");
		          
		          String img_res = "";
		          if(json_data.has("img_res")){img_res = json_data.getString("img_res");};
		          // is_enabled defaults to true when the key is absent; getBoolean accepts a JSON
		          // boolean or the strings "true" and "false".
		          Boolean is_enabled = true;
		          if(json_data.has("is_enabled")){is_enabled = json_data.getBoolean("is_enabled");};
		          
		          
		          int producer_id = json_data.getInt("producer_id");		         
		          int media_id = json_data.getInt("media_id");		         
		          
			ContentValues cv = new ContentValues();
			
			cv.put("post_id", i_post);
		    cv.put("model_name", TrainName);
		    cv.put("content", s_desc);
			
			cv.put("category_id", Locomotive_type );
			cv.put("formula", complect );
			cv.put("dimension", dimension );
			cv.put("electric_voltage", electric_voltage );
			cv.put("weight", weight );
			
			cv.put("kpd", kpd );
			cv.put("power_hour", power_hour );
			cv.put("power_long", power_long );
			cv.put("force_hour", force_hour );
			cv.put("force_long", force_long );
			cv.put("speed_hour", speed_hour );
			cv.put("speed_long", speed_long );
			cv.put("speed_construct", speed_construct );
			
			cv.put("producer_id", producer_id );
			cv.put("img_res", img_res );
			cv.put("media_id", media_id );
			cv.put("is_enabled", is_enabled );
			
			db.insert("trains", null, cv);

				}
				catch(JSONException e){
					Log.v("-->getTrains catch", "descr: "+e.getMessage());
				}
			}
		}
		catch(Throwable t){
			Log.v("-->getTrains throw!!!!", t.getMessage());
		}
		// Reads the categories stored under Config.trainsCategoryId from the database, which
		// getCategories fills, so that load has to run before this step for the list to be
		// non-empty.
		ArrayList<Category.CategoryItem> train_cats = DBHelper.GET_CATEGORIES(Config.trainsCategoryId, context);
		for(int i=0; i<train_cats.size(); i++){
			Category.addCategory(train_cats.get(i).categoryId, train_cats.get(i).title);
		}
		// One extra entry is added, whose id is the value Category.getCount() returns after the
		// loop has added the database categories.
		Category.addCategory(Category.getCount(), "Ж/Д новости СНГ");
		Log.v("-->CAT", "Category.addCategory");
		dbHelper.close();
	}
	
	/* PARSING Trams */
	
	public static void getTrams(String json, Context context) {
		// Replaces the trams table. id, tram_name, tram_length, width, height and wheel_base are
		// required; the remaining fields default to empty strings when absent.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		dbHelper.DELETE_DB_rows(context, "trams", null, null);
		JSONArray jArray;
		try{
			jArray = new JSONArray(json);
			for (int i=0; i<jArray.length(); i++) {
				try {
		          JSONObject json_data = jArray.getJSONObject(i);
		          
		          int tram_id = json_data.getInt("id");
		          String tram_name = json_data.getString("tram_name");
		          String tram_length = json_data.getString("tram_length");

		          String width = json_data.getString("width");		          
		          String height = json_data.getString("height");
		          String wheel_base = json_data.getString("wheel_base");
		          
		          String weight = ""; 
		          if(json_data.has("weight")){weight = json_data.getString("weight");}
		          String weight_total = ""; 
		          if(json_data.has("weight_total")){weight_total = json_data.getString("weight_total");}
		          String run_formula = ""; 
		          if(json_data.has("run_formula")){run_formula = json_data.getString("run_formula");}
		          String axis_cnt = ""; 
		          if(json_data.has("axis_cnt")){axis_cnt = json_data.getString("axis_cnt");}
		          String seats_cnt = ""; 
		          if(json_data.has("seats_cnt")){seats_cnt = json_data.getString("seats_cnt");}
		          String doors_cnt = ""; 
		          if(json_data.has("doors_cnt")){doors_cnt = json_data.getString("doors_cnt");}
		          String gauge = ""; 
		          if(json_data.has("gauge")){gauge = json_data.getString("gauge");}
             
			ContentValues cv = new ContentValues();
			
			cv.put("tram_id", tram_id);
		    cv.put("tram_name", tram_name);
		    cv.put("tram_length", tram_length);
		    cv.put("width", width);
			
			cv.put("height", height );
			cv.put("wheel_base", wheel_base );
			cv.put("weight", weight );
			cv.put("weigh_total", weight_total );
			
			cv.put("run_formula", run_formula );
			cv.put("axis_cnt", axis_cnt );
			cv.put("seats_cnt", seats_cnt );
			cv.put("doors_cnt", doors_cnt );
			cv.put("gaude", gauge );
			
			db.insert("trams", null, cv);				    
				}
				catch(JSONException e){
					Log.v("-->getTrams catch", "descr: "+e.getMessage());
				}
			}
		}
		catch(Throwable t){
			Log.v("-->getTrams throw!!!!", t.getMessage());
		}
		dbHelper.close();
	}
	
	/* PARSING Models */
	
	public static void getModels(String json, Context context, int MODE) {
		// MODE below 2 clears the models table before inserting, so 0 or 1 reload it; 2 or more
		// append to the rows already there, which lets several calls add their own sets.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(MODE<2){dbHelper.DELETE_DB_rows(context, "models", null, null);}
		
		Log.v("getModels 0", ""+json.length());
		
		JSONArray jArray;
		try{
			jArray = new JSONArray(json);
			for (int i=0; i<jArray.length(); i++) {				
				// Runs outside the inner try, so an element without model_name ends the loop
				// through the outer catch instead of being skipped alone.
				Log.v("getModels 1 "+jArray.length(), ""+jArray.getJSONObject(i).getString("model_name"));
				try {
		          JSONObject json_data = jArray.getJSONObject(i);
		          int model_id = json_data.getInt("model_id");
		          String model_name = json_data.getString("model_name");
		          int producer_id = json_data.getInt("producer_id");
		          String veh_type = json_data.getString("veh_type");
		          String model_url = json_data.getString("model_url");
		          String year_start = json_data.getString("year_start");
		          String year_finish = "";
		          if(json_data.has("year_finish")){year_finish = json_data.getString("year_finish");};
		          String veh_content = json_data.getString("veh_content");
		          String veh_img = json_data.getString("veh_img");
		          // Both booleans are read with getBoolean, which throws when the key is missing,
		          // so every element has to carry prototype and isEnabled or it is skipped.
		          Boolean prototype = false;
		          prototype = json_data.getBoolean("prototype");
		          Boolean isEnabled = true;
		          isEnabled = json_data.getBoolean("isEnabled");
		          int img_mediaId = 0;
		          // The media id is looked up by URL only when veh_img is longer than 10
		          // characters; shorter values store 0.
		          if(veh_img.length()>10){img_mediaId = DBHelper.SEARCH_MEDIA_ID_BY_URL(context, veh_img);}
		          String modind = "";
		          // Modifications text is kept for every vehicle type except the one equal to
		          // Config.vehTypesCdEnum.Tram; for that type, and when the key is absent, an
		          // empty string is stored.
		          if(json_data.has("modifications") && !Config.vehTypesCdEnum.Tram.equals(veh_type)){
		        	  modind = json_data.getString("modifications");
		          }
		          
		          ContentValues cv = new ContentValues();
		      	cv.put("model_id", model_id);
		      	cv.put("model_name", model_name);
		      	cv.put("model_url", model_url);
		      	cv.put("producer_id", producer_id);
		      	cv.put("veh_type", veh_type);
		      	cv.put("year_start", year_start);
		      	cv.put("year_finish", year_finish);
		      	cv.put("veh_content", veh_content);
		      	cv.put("prototype", prototype);
		      	cv.put("isEnabled", isEnabled);
		      	cv.put("media_id", img_mediaId);
		      	cv.put("veh_img", veh_img);
		      	cv.put("modifications", modind);
		      	
		      db.insert("models", null, cv);
		          
		        } 
				catch(JSONException e){
					Log.v("-->getModels catch", "descr: "+e.getMessage());
				}
			}
		}
		catch(Throwable t){
			Log.v("-->getModels throw!!!!", t.getMessage());
		}
		dbHelper.close();
	}
	
	/* PARSING Trucks */
	
	public static void getTrucks(String json, Context context) {
		// Reads one object holding three arrays. Trucks are appended to models and modifications
		// are appended to their table, while the engines table is cleared before its loop. A
		// failure in one loop stops the later loops too, because all three share the outer try.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		Log.v("getTrucks 0", ""+json.length());
		try{
			JSONObject jObject = new JSONObject(json);
			// All three keys are read before any loop, so a missing one throws a JSONException
			// here and nothing is inserted.
			JSONArray TrucksA = jObject.getJSONArray("trucks");
			JSONArray ModA = jObject.getJSONArray("truck_modifs");
			JSONArray EngA = jObject.getJSONArray("engines");
			
			// INTER1
			for (int i=0; i<TrucksA.length(); i++) {				
				try{
					JSONObject json_data = TrucksA.getJSONObject(i);

					Model.Vehicle vehicle = new Model.Vehicle();
					
					vehicle.id = json_data.getInt("model_id");
					vehicle.name = json_data.getString("name");
					vehicle.content = json_data.getString("content");
					
					vehicle.veh_type = Config.vehTypesCdEnum.Truck;
		          
		          vehicle.producer_id = json_data.getString("producer_id");
		          vehicle.years.start = json_data.getString("years_start");
		          vehicle.years.finish = json_data.getString("year_finish");

		          vehicle.is_prototype = json_data.getBoolean("prototype");
		          vehicle.is_enabled = json_data.getBoolean("enabled");
		          
		          vehicle.img_url = "";
		          if(json_data.has("photo")){vehicle.img_url = json_data.getString("photo");}
		          vehicle.modif_list = "";
		          // A modif_list whose value is false leaves the field empty. Any other value has
		          // to be an array, stored as its JSON text, such as "[4,9]"; a non-array value
		          // throws, and that truck is skipped.
		          if(json_data.has("modif_list")){
		          if(!json_data.get("modif_list").toString().equals("false"))
		          vehicle.modif_list = json_data.getJSONArray("modif_list").toString();
		          };
		          
		      ContentValues cv = new ContentValues();
		    	cv.put("model_id", vehicle.id);
		    	cv.put("model_name", vehicle.name);
		    	cv.put("veh_content", vehicle.content);
		    	cv.put("producer_id", vehicle.producer_id);
		    	cv.put("veh_type", vehicle.veh_type);
		    	cv.put("year_start", vehicle.years.start);
		    	cv.put("year_finish", vehicle.years.finish);
		    	
		    	cv.put("prototype", vehicle.is_prototype);
		    	cv.put("isEnabled", vehicle.is_enabled);

		    	cv.put("veh_img", vehicle.img_url);
		    	cv.put("modifications", vehicle.modif_list);
		    	
		      db.insert("models", null, cv);
		      Log.v("--> getTrucks INS", vehicle.name);
		      
		        } 
				catch(JSONException e){
					Log.v("-->getTrucks catch", "descr: "+e.getMessage());
				}
			}
			
			// INTER2
			
			for (int i=0; i<ModA.length(); i++) {				
				// This log lookup sits outside the inner try, so a modification without "name"
				// ends this loop and the engine loop through the outer catch.
				Log.v("getTrucks M1"+ModA.length(), ""+ModA.getJSONObject(i).getString("name"));
				try {
		          JSONObject json_data = ModA.getJSONObject(i);
		          
		          Model.Modification modification = new Model.Modification();
		          
		          modification.id = json_data.getInt("id");
		          modification.name = json_data.getString("name");
		          modification.size.length = json_data.getString("length");
		          modification.size.width = json_data.getString("width");
		          modification.size.height = json_data.getString("height");
		          modification.size.wheelbase = json_data.getString("wheelbase");
		          modification.weight.main = json_data.getString("weight");
		          modification.weight.full = json_data.getString("weight_full");

		          
		        modification.engineList = "";   
		          if(json_data.has("engine_list")){
		        	  Log.v("getTrucks M1A", json_data.get("engine_list").toString().replaceAll("\\[", "").replaceAll("\\]", ""));
		        		// engine_list values false or null store an empty string; an array is
		        		// stored as its text with every square bracket removed, so [3,7] becomes
		        		// "3,7".
		        		if(json_data.get("engine_list").toString().equals("false") 
		        				|| json_data.get("engine_list").toString().equals("null"))
		        		{
		        			modification.engineList = "";
		        		} else {
		        			modification.engineList = json_data.getJSONArray("engine_list")
			        		.toString().replaceAll("\\[", "").replaceAll("\\]", "");
		        		}
		        	  }
		          
		          modification.chassis.wheel_formula = json_data.getString("ch_wheelformula");
		          modification.chassis.transmission = json_data.getString("ch_transmission");
		          modification.chassis.suspfront = json_data.getString("ch_suspension");
		          modification.chassis.tyres = json_data.getString("ch_tyres");
		          modification.chassis.brake = json_data.getString("brake");

		          // The key is matched exactly as written, including its escaped first character;
		          // an element without that key throws and is skipped.
		          modification.carry_capacity = json_data.getString("\u0441arry_capacity");
		          modification.fuel_consumption = json_data.getString("fuel_consumption");
		          modification.fuel_capacity = json_data.getString("fuel_tank");
		          modification.speed_max= json_data.getString("speed_max");
		          
				ContentValues cv = new ContentValues();
				
				// These column names, such as wbase, wh_formula and suspfront, are the same ones
				// getModifications writes, so rows from both parsers share one layout.
				cv.put("modif_id", modification.id);
				cv.put("modif_name", modification.name);
				
				cv.put("length", modification.size.length);
				cv.put("width", modification.size.width);
				cv.put("height", modification.size.height);
				cv.put("wbase", modification.size.wheelbase);
				
				cv.put("weight", modification.weight.main);
				cv.put("weight_full", modification.weight.full);
				
				cv.put("eng_model", modification.engineList);
				cv.put("wh_formula", modification.chassis.wheel_formula);
				cv.put("transmission", modification.chassis.transmission);
				cv.put("suspfront", modification.chassis.suspfront);
				cv.put("ch_tyres", modification.chassis.tyres);
				cv.put("ch_brake", modification.chassis.brake);
				
				cv.put("carry_capacity", modification.carry_capacity);
				cv.put("fuel_capacity", modification.fuel_capacity );
				cv.put("fuel_consumption", modification.fuel_consumption );
				cv.put("speed_max", modification.speed_max);
				
				db.insert("modifications", null, cv);
				    
				}
				catch(JSONException e){
					Log.v("-->getTrucks M catch", "descr: "+e.getMessage());
				}
			}
			
			// INTER3
			dbHelper.DELETE_DB_rows(context, "engines", null, null);
			for (int i=0; i<EngA.length(); i++) {				
				// Outside the inner try, so an engine without "name" ends the engine loop through
				// the outer catch.
				Log.v("getTrucks E1"+EngA.length(), ""+EngA.getJSONObject(i).getString("name"));
				try {
		          
		          JSONObject json_data = EngA.getJSONObject(i);
		          Model.VehicleEngine engine = new Model.VehicleEngine();
		          engine.id = json_data.getInt("id");
		          engine.name = json_data.getString("name");
		          
		          // Each field is first set to an empty string and then read with getString, which
		          // throws when the key is missing, so every key must be present or the engine is
		          // skipped.
		          engine.configuration = "";
		          engine.configuration = json_data.getString("config");
		          engine.volume = "";
		          engine.volume = json_data.getString("volume");
		          engine.power = "";
		          engine.power = json_data.getString("power");
		          engine.type = "";
		          engine.type = json_data.getString("type");
		          engine.frequency = "";
		          engine.frequency = json_data.getString("frequency");
		          engine.torque = "";
		          engine.torque = json_data.getString("torque");
		          engine.producer = "";
		          engine.producer = json_data.getString("producer");

		      ContentValues cv = new ContentValues();
		      
		      cv.put("id", engine.id );
		      cv.put("name", engine.name );
		      cv.put("config", engine.configuration );	      
		      cv.put("type", engine.type );
		      cv.put("volume", engine.volume );
		      cv.put("power", engine.power );
		      cv.put("torque", engine.torque );
		      cv.put("frequency", engine.frequency );
		      cv.put("producer", engine.producer );
		      db.insert("engines", null, cv);
		          
		        } 
				catch(JSONException e){
					Log.v("-->getTrucks E catch", "descr: "+e.getMessage());
				}
			}
			
		}
		catch(Throwable t){
			Log.v("-->getTrucks E th", t.getMessage());
		}
		dbHelper.close();
	}

	
	// HELPERS##################################################################################
	
	private static String getPostContentPart(String rawContent, String catLink)
	{
		// Removes bracketed runs, then trims around a tag-link marker. With no marker and no '#'
		// in catLink, the whole text is returned. With a marker and no '#', text before pos-4 is
		// kept. With both, the text from pos-4 to the end is kept. With '#' but no marker, the
		// else branch returns the whole text.
		String s_desc = rawContent;
        s_desc = s_desc.replaceAll("\\[.*?\\]","");
        
        // The search starts at index 40, so pos is either -1 or at least 40; that keeps pos-4
        // non-negative in the substrings below.
        int pos =  s_desc.indexOf("class=\"tagNT\"><a ",40);
        
        int poslink = catLink.indexOf("#");
        
        Log.v("getPostC K", pos+" "+poslink);
        
        if(  (pos <0) && (poslink <0)  ){Log.v("getPostC 0", "nul"); return s_desc; }
        if(  (pos > 3) && (poslink <0)  )
        {
        	Log.v("getPostC 1", catLink); 
        	s_desc = s_desc.substring(0, pos-4);
        	Log.v("getPostC 2", s_desc); 
        	return  s_desc ;
        }
        if((pos>-1) && (poslink>-1))
        {
			s_desc.substring(pos+20, pos+38);
			return  s_desc.substring(pos-4, s_desc.length()) ;
        } else 
        {
			return  s_desc;
        }
	}
	
	// PARSING Modifications
	
	public static void getModifications(String json, Context context) {
		// Replaces the modifications table. id, modif_name, length, width, height and wbase are
		// required, and every other field defaults to an empty string when absent.
		DBHelper dbHelper = new DBHelper(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		dbHelper.DELETE_DB_rows(context, "modifications", null, null);
		
		JSONArray jArray;
		try{
		
		jArray = new JSONArray(json);
		for (int i=0; i<jArray.length(); i++) {
			
			try {
		          JSONObject json_data = jArray.getJSONObject(i);
		          
		          int modif_id = json_data.getInt("id");
		          String modif_name = json_data.getString("modif_name");
		          String length = json_data.getString("length");
		          String width = json_data.getString("width");
		          String height = json_data.getString("height");
		          String wbase = json_data.getString("wbase");
		          String weight = ""; 
		          if(json_data.has("weight")){weight = json_data.getString("weight");}
		          String weight_full = ""; 
		          if(json_data.has("weight_full")){weight_full = json_data.getString("weight_full");}
		          String eng_model = ""; 
		          if(json_data.has("eng_model")){eng_model = json_data.getString("eng_model");}
		          String eng_type = ""; 
		          if(json_data.has("eng_type")){eng_type = json_data.getString("eng_type");}
		          String eng_volume = ""; 
		          if(json_data.has("eng_volume")){eng_volume = json_data.getString("eng_volume");}
		          String eng_power = ""; 
		          if(json_data.has("eng_power")){eng_power = json_data.getString("eng_power");}
		          
		          String eng_frequency = ""; 
		          if(json_data.has("eng_frequency")){eng_frequency = json_data.getString("eng_frequency");}
		          String eng_torque = ""; 
		          if(json_data.has("eng_torque")){eng_torque = json_data.getString("eng_torque");}
		          String ch_wheelformula = ""; 
		          if(json_data.has("ch_wheelformula")){ch_wheelformula = json_data.getString("ch_wheelformula");}
		          String ch_suspensionfront = ""; 
		          if(json_data.has("ch_suspensionfront")){ch_suspensionfront = json_data.getString("ch_suspensionfront");}
		          String ch_suspensionrear = ""; 
		          if(json_data.has("ch_suspensionrear")){ch_suspensionrear = json_data.getString("ch_suspensionrear");}
		          String ch_transmission = ""; 
		          if(json_data.has("ch_transmission")){ch_transmission = json_data.getString("ch_transmission");}
		          String ch_brake = ""; 
		          if(json_data.has("ch_brake")){ch_brake = json_data.getString("ch_brake");}
		          String ch_tyres = ""; 
		          if(json_data.has("ch_tyres")){ch_tyres = json_data.getString("ch_tyres");}
		          String seats = ""; 
		          if(json_data.has("seats")){seats = json_data.getString("seats");}
		          String seats_total = ""; 
		          if(json_data.has("seats_total")){seats_total = json_data.getString("seats_total");}
		          String doors = ""; 
		          if(json_data.has("doors")){doors = json_data.getString("doors");}
		          String fuel_consumption = ""; 
		          if(json_data.has("fuel_consumption")){fuel_consumption = json_data.getString("fuel_consumption");}
		          String fuel_capacity = ""; 
		          if(json_data.has("fuel_capacity")){fuel_capacity = json_data.getString("fuel_capacity");}
		          String speed_max = ""; 
		          if(json_data.has("speed_max")){speed_max = json_data.getString("speed_max");}
		          
			ContentValues cv = new ContentValues();
			
			cv.put("modif_id", modif_id );
			cv.put("modif_name", modif_name );
			cv.put("length", length );
			cv.put("width", width );
			cv.put("height", height );
			cv.put("wbase", wbase );
			cv.put("weight", weight );
			cv.put("weight_full", weight_full );
			cv.put("eng_model", eng_model );
			cv.put("eng_type", eng_type );
			cv.put("eng_volume", eng_volume );
			cv.put("eng_power", eng_power );
			cv.put("eng_frequency", eng_frequency );
			cv.put("eng_torque", eng_torque );
			// The JSON keys on the left are stored under shorter column names on the right, for
			// example ch_wheelformula goes to wh_formula, matching the columns getTrucks fills.
			cv.put("wh_formula", ch_wheelformula );
			cv.put("suspfront", ch_suspensionfront );
			cv.put("susprear", ch_suspensionrear );
			cv.put("transmission", ch_transmission );
			cv.put("ch_brake", ch_brake );
			cv.put("ch_tyres", ch_tyres );
			cv.put("seats", seats );
			cv.put("seats_total", seats_total );
			cv.put("doors", doors );
			cv.put("fuel_capacity", fuel_capacity );
			cv.put("fuel_consumption", fuel_consumption );
			cv.put("speed_max", speed_max );
			
			db.insert("modifications", null, cv);
				    
			}
			catch(JSONException e){
				Log.v("-->getModif catch", "descr: "+e.getMessage());
			}
		}
		
		
			
		}
		catch(Throwable t){
			Log.v("-->getModif throw!!!!", t.getMessage());
		}
		
		dbHelper.close();
	}
	
	
	/**
	 * Returns true when a news row has this date and post id. An empty result makes moveToFirst
	 * false, so the result stays false. A new helper is opened and closed on every call, i.e. once
	 * per news item.
	 */
	public static Boolean IF_DATE_EXISTS(String mydate, int post_id, Context context){
		DBHelper dbHelper = new DBHelper(context);
		  SQLiteDatabase db = dbHelper.getWritableDatabase();
		  
		  String q = "SELECT * FROM news WHERE mydate=? AND post_id=?; ";    
		  
		  // Both values are passed as bound arguments, so the post id is compared in its string
		  // form.
		  Cursor cursor = db.rawQuery(q, new String[]{mydate, String.valueOf(post_id)});
		  
		  Boolean exists = false;

		  if (cursor.moveToFirst()) {
		    int count = cursor.getCount();
		    
		    if(count<1){
			      exists = false;
			     } else {
			      exists = true;
			     }
		    
		    // Moves the cursor to the end without reading any rows; the result was already decided
		    // from the count.
		    while (cursor.moveToNext()) {}
		  }
		  
		  // Closes the cursor first, then the helper and the database handle, so nothing is left
		  // open between the per-item calls made by getNewsPosts.
		  cursor.close();
		  dbHelper.close();
		  db.close();
		  return exists;
	}
	
/**
 * Returns true when at least one medias row has this id. Like IF_DATE_EXISTS, it opens and closes
 * a fresh helper on each call, once per media element from getMedias.
 */
public static Boolean IF_MEDIA_EXISTS(int media_id, Context context){
	DBHelper dbHelper = new DBHelper(context);
	  SQLiteDatabase db = dbHelper.getWritableDatabase();
	  
	  String q = "SELECT * FROM medias WHERE media_id=" + media_id + "; ";    
	  
	  // The id is an int joined into the SQL text, so the query carries no bound arguments.
	  Cursor cursor = db.rawQuery(q, null);
	  
	  Boolean exists = false;

	  // An empty result makes moveToFirst false, so the method returns false without checking the
	  // count.
	  if (cursor.moveToFirst()) {
	    int count = cursor.getCount();
	    
	    if(count<1){
		      exists = false;
		     } else {
		      exists = true;
		     }
	  }
	  
	  cursor.close();
	  dbHelper.close();
	  db.close();
	  return exists;
}

}
