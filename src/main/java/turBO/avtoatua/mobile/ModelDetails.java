/*
 * Shows one vehicle model as an HTML page in a WebView, built in onCreate from the static vehModel
 * and the static string fields that callers fill through the setters before the activity starts.
 * onCreate trims the model's description, picks an image file from the app's assets, then asks
 * DBHelper to load specs for the vehicle's type. It does this only when mdl_url is non-empty and
 * the model lists modifications, and it reads the specs back from static fields of Model into an
 * HTML table. The finished page is loaded in one call, and the cancel button closes the activity.
 * isOnline and No_Connection_Msg are separate helpers for checking the network and telling the
 * user it is down.
 */
package turBO.avtoatua.mobile;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import turBO.avtoatua.mobile.content.Model;
import turBO.avtoatua.mobile.content.ModelData;
import turBO.avtoatua.mobile.db.DBHelper;

/**
 * onCreate depends on setVehicleModel and set_mdl_url having been called first: vehModel is
 * dereferenced at once, and mdl_url must not be null because, when it is not the empty string, it
 * is cut with substring.
 */
public class ModelDetails extends Activity
{
	// global vars
	static ModelData.Car vehModel;
	/**
	 * These are static, so they are shared by every instance and keep their values from one launch
	 * to the next until a setter overwrites them; only img_src is cleared by onCreate once used.
	 */
	static String mdl_name, mdl_producer, img_src, mdl_url, mdl_description;
		
	/**
	 * mdl_name is read only when the model is a train, as the key passed to
	 * DBHelper.GET_TRAIN_SPECS.
	 */
	public static void set_mdl_name(String name) 		{mdl_name = name;}
	public static void set_mdl_producer(String mdl_prod) {mdl_producer = mdl_prod;}
	/**
	 * A non-null value here takes precedence over vehModel.img_short, but only for the next
	 * onCreate with an empty mdl_url, which clears it again.
	 */
	public static void set_img_src(String src) 			{img_src = src;}
	/**
	 * An empty string selects the asset image named by img_src or img_short and skips every spec
	 * table; any other value supplies the image file name through its last path segment and turns
	 * the spec tables on.
	 */
	public static void set_mdl_url(String url)			{mdl_url = url;}
	public static void set_mdl_description(String description){mdl_description = description;}
	/**
	 * onCreate reads the name, description, image name, type and modifications from this object,
	 * so it must be set before the activity starts.
	 */
	public static void setVehicleModel(ModelData.Car carvalue) {	
	    vehModel = carvalue;
	}	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)  {
	  super.onCreate(savedInstanceState);
	  // The layout must provide R.id.webview and R.id.btn_cancel2, which are looked up below.
	  setContentView(R.layout.mdetails);		    
		
		// drop the tail of the description from the last "JTND" on; the model keeps its whole text
		String description = vehModel.description;
		// For example, "Intro textJTNDmore" has the marker at index 10 and becomes "Intro text". A
		// marker at index 0 or 1, or none at all (-1), leaves the text whole because the test is
		// descrPos > 1.
		int descrPos = description.lastIndexOf("JTND");
		if (descrPos > 1)   {
			description = description.substring(0,description.lastIndexOf("JTND"));
		}
			
		WebView web_descr = (WebView) findViewById(R.id.webview);
		
		
		// Holds a whole src='...' attribute with its own quotes, which is pasted as is into the
		// img tag.
		String src_car_img;
		// image source from the app's assets
		if ("".equals(mdl_url))   {
		    // img_src is filled from the model's img_short when the caller set none. It serves this
		    // launch only, so a later launch does not show this model's picture.
		    if (img_src == null)
		    	{
		    	 img_src = vehModel.img_short;
		    	 }
		    src_car_img = "src='file:///android_asset/" + img_src + ".jpg'";
		    img_src = null;
		}
		else 
		{
			// Keeps only what follows the last slash: "a/b/car5.png" yields "car5.png", which must
			// exist under assets with that exact name and extension. A value with no slash is used
			// whole, since lastIndexOf returns -1 and substring then starts at 0.
			String imgUrl = mdl_url.substring(mdl_url.lastIndexOf("/")+1);
			
			src_car_img = "src='file:///android_asset/"+imgUrl+"'";
			
		}
		Log.v("ModelDetails 77", mdl_url + "   " + src_car_img);
	    
	    
	    // Head and styling are fixed: the image floats left, taking 55% of the width in landscape
	    // at 600px or more. The model's name and description are inserted as raw HTML without
	    // escaping, so any markup in them is rendered as markup.
	    String make_html = "<html xmlns=\"http://www.w3.org/1999/xhtml\" lang=\"ru\">\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n"
		   				+"<style>"
				+ "\t.leftimg {float:left; margin: 7px 7px 7px 0; max-height: 500px;}"
				+ "@media (min-width: 600px) and (orientation: landscape) { .leftimg{width: 55%;} }"
				+ ".nt_summary {float: right; border: 1px orange solid; padding: 6px;margin-left: 4px;} "
			+ "</style>"
	    		+ "</head><body>"
	    		+ "<h1 style='color:#60c000'>"+vehModel.name+"</h1>"
	    		    +"<img "+ src_car_img +" class='leftimg' padding='9px' /> ";
	    		
	    		// description goes before the specs table
	    		
	    		make_html += description+"<br><br>";
				
	    		// Spec tables are built only when mdl_url and the modifications string are both
	    		// non-empty; otherwise the page ends after the description. The type checks below
	    		// are separate ifs, and each loads its specs through DBHelper and then reads them
	    		// from static fields of Model, so the DBHelper call has to run before those reads.
	    		if (!"".equals(mdl_url)) {    			
	    			// DISPLAYS Bus Specs
	    			
	    			if (vehModel.modifications.length()>0)  { 
	    			      if (vehModel.typeNum == Model.VehTypes.TYPE_BUS) {    				
	    			        // get bus modification specs
	    				        String[] mods = vehModel.modifications.split(",");    				    				
	    			        // Only the first comma-separated entry is used, so "101,102" looks up
	    			        // "101"; the result is read back from Model.Modification, not from a
	    			        // return value.
	    			        DBHelper.GET_MODIFICATION(getApplication(), mods[0]);
		    				// A null size.length is taken to mean the lookup found nothing and
		    				// yields the not-found line instead of the table. The other fields are
		    				// concatenated as they are, so a null among them prints as the text
		    				// null.
		    				if (Model.Modification.size.length != null)		{
		    					
		    					make_html += "<style>table{border: 1px grey solid;}"+
		    							" .greys{background: grey; color: white; padding-left: 4px;}"+
		    							"</style>" +
		    						     "<p><b>Технические характеристики "+Model.Modification.name +":</b></p>"+
		    						     "<table>"+
		    						     	"<tr class='greys'><td colspan='2'>Габаритные размеры и масса</td></tr>"+ 
		    						     	"<tr><td>Длина, м</td><td>"+Model.Modification.size.length +"</td></tr>"+
		    						     	"<tr><td>Ширина, м</td><td>"+Model.Modification.size.width +"</td></tr>"+
		    						     	"<tr><td>Высота, м</td><td>"+Model.Modification.size.height +"</td></tr>"+
		    						     	"<tr><td>Колесная база, м</td><td>"+Model.Modification.size.wheelbase +"</td></tr>"+
		    						     	"<tr><td>Эксплуатационная / полная масса, кг</td><td>"+Model.Modification.weight.main +" / "+Model.Modification.weight.full +"</td></tr>"+
		    						     	"<tr class='greys'><td colspan='2'>Силовой агрегат</td></tr>"+
		    						        "<tr><td>Модель</td><td>"+Model.Modification.engine.name +"</td></tr>"+
		    						        "<tr><td>Тип</td><td>"+Model.Modification.engine.type +"</td></tr>"+
		    						        "<tr><td>Объем двигателя, л</td><td>"+Model.Modification.engine.volume +"</td></tr>"+
		    						        "<tr><td>Мощность, л.с</td><td>"+Model.Modification.engine.power +"</td></tr>"+
		    						        "<tr><td>Частота оборотов двигателя, об./мин.</td><td>"+Model.Modification.engine.frequency +"</td></tr>"+
		    						        "<tr><td>Крутящий момент, Нм(об/мин)</td><td>"+Model.Modification.engine.torque +"</td></tr>"+
		    						        "<tr class='greys'><td colspan='2'>Ходовая часть</td></tr>"+
		    						        "<tr><td>Колесная формула, привод</td><td>"+Model.Modification.chassis.wheel_formula +"</td></tr>"+
		    						        "<tr><td>Подвеска передняя</td><td>"+Model.Modification.chassis.suspfront +"</td></tr>"+
		    						        "<tr><td>Подвеска задняя</td><td>"+Model.Modification.chassis.susprear +"</td></tr>"+
		    						        "<tr><td>Коробка передач</td><td>"+Model.Modification.chassis.transmission +"</td></tr>"+
		    						        "<tr><td>Тормозная система</td><td>"+Model.Modification.chassis.brake +"</td></tr>"+
		    						        "<tr><td>Шины</td><td>"+Model.Modification.chassis.tyres +"</td></tr>"+
		    						        "<tr class='greys'><td colspan='2'>Эксплуатационные характеристики</td></tr>"+
		    						        "<tr><td>Количество мест, чел</td><td>"+Model.Modification.seats +"</td></tr>"+
		    						        "<tr><td>Емкость топливного бака, л</td><td>"+Model.Modification.fuel_capacity +"</td></tr>"+
		    						        "<tr><td>Максимальная скорость, км/ч</td><td>"+Model.Modification.speed_max +"</td></tr>"+
		    						     "</table>" ;
		    				}
		    				else {
		    					// The not-found line names vehModel.name, while a found table is
		    					// headed with Model.Modification.name.
		    					make_html += "<p><b>Технические характеристики "+vehModel.name + " не найдены</b></p>";
		    					}	    				
	    				}
	    			
	    			      // DISPLAYS Tram Specs
	    			      if (vehModel.typeNum == Model.VehTypes.TYPE_TRAM) {
	    			    	  String[] mods = vehModel.modifications.split(",");
	    			    	  // Tram ids are parsed as integers, so a first entry that is not a
	    			    	  // decimal number throws NumberFormatException here and onCreate does
	    			    	  // not finish.
	    			    	  DBHelper.GET_TRAM_SPECS(getApplication(), Integer.parseInt(mods[0]));
	    			    	  // Same found test as for buses, but on Model.TramSpecs.length; tram
	    			    	  // sizes are labelled in millimetres, bus sizes in metres.
	    			    	  if (Model.TramSpecs.length != null)		{
			   					
			   					make_html += "<style>table{border: 1px grey solid;} " 
				    					+ ".greys{background: grey; color: white; padding-left: 4px;}</style>" 
				    						// BASICS
				    					+"<p><b>Технические характеристики "+vehModel.name +":</b></p>"
				    					+"<table><tr class='greys'><td colspan='2'>Габаритные размеры и масса</td></tr>" 
				    					+"<tr><td>Длина, мм</td><td>"+Model.TramSpecs.length +"</td></tr>"
				    					+"<tr><td>Ширина, мм</td><td>"+Model.TramSpecs.width+"</td></tr>"
				    					+"<tr><td>Высота, мм</td><td>"+Model.TramSpecs.height+"</td></tr>"
				    				    +"<tr><td>Колесная база, мм</td><td>"+Model.TramSpecs.wheel_base+"</td></tr>"
				    						//weights
				    					+"<tr><td>Эксплуатационная масса, кг</td><td>"+Model.TramSpecs.weight+"</td></tr>"
				    					+"<tr><td>Полная масса, кг</td><td>"+Model.TramSpecs.weight_total+"</td></tr>"
				    						// Ходовая часть
				    					+"<tr class='greys'><td colspan='2'>Ходовая часть</td></tr>"
				    					+"<tr><td>Формула осей</td><td>"+Model.TramSpecs.run_formula+"</td></tr>"
				    					+"<tr><td>Количество осей</td><td>"+Model.TramSpecs.axis_cnt+"</td></tr>"
				    						// Эксплуатационные характеристики
				    					+"<tr class='greys'><td colspan='2'>Эксплуатационные характеристики</td></tr>"
				    					+"<tr><td>Количество дверей</td><td>"+Model.TramSpecs.doors_cnt+"</td></tr>"
				    					+"<tr><td>Мест для сидения</td><td>"+Model.TramSpecs.seats_cnt+"</td></tr>"
				    					+"<tr><td>Ширина колеи</td><td>"+Model.TramSpecs.gauge +"</td></tr>"		    					
				    					+"</table>" ;
			    				}
			    				else {
			    					make_html += "<p><b>Технические характеристики "+vehModel.name + " не найдены</b></p>";
			    					} // END Display Tram SPECS  	  
			    	  }
	    			      
	    			      
	    			      // DISPLAYS TRAIN Specs
	    			      if (vehModel.typeNum == Model.VehTypes.TYPE_TRAIN) {	    			    	  
	    			    	  // Trains are looked up by the static mdl_name rather than by the
	    			    	  // modifications list. The table below is built with no found check,
	    			    	  // so it shows whatever Model.TrainSpecs holds after this call.
	    			    	  DBHelper.GET_TRAIN_SPECS(getApplication(), mdl_name);   	  
	    			    	  
   					
			   					make_html += "<style>table{border: 1px grey solid;} " 
				    					+ ".greys{background: grey; color: white; padding-left: 4px;}</style>" 
				    						// BASICS
				    					+"<p><b>Технические характеристики "+vehModel.name +":</b></p>"
				    					+"<table><tr class='greys'><td colspan='2'>Основные</td></tr>" 
				    					+"<tr><td>Осевая формула</td><td>"+Model.TrainSpecs.formula+"</td></tr>"
				    					+"<tr><td>Габариты: длина х ширина х высота, мм</td><td>"+Model.TrainSpecs.dimension+"</td></tr>"
				    					+"<tr><td>Род тока и напряжение в контактной сети</td><td>"+Model.TrainSpecs.elVoltage+"</td></tr>"
				    				    +"<tr><td>Служебная масса, т</td><td>"+Model.TrainSpecs.weight+"</td></tr>"
						
				    					+"<tr><td>КПД</td><td>"+Model.TrainSpecs.kpd+"</td></tr>"
				    						// Силовой агрегат
				    					+"<tr class='greys'><td colspan='2'>Силовой агрегат</td></tr>"
				    					+"<tr><td>Мощность двигателя, часовая</td><td>"+Model.TrainSpecs.powerHour+"</td></tr>"
				    					+"<tr><td>Мощность длительного режима, кВт</td><td>"+Model.TrainSpecs.powerLong+"</td></tr>"
				    					+"<tr><td>Сила тяги часового режима, кН</td><td>"+Model.TrainSpecs.forceHour+"</td></tr>"
				    					+"<tr><td>Сила тяги длительного режима, кН</td><td>"+Model.TrainSpecs.forceLong+"</td></tr>"
				    					
				    						// Эксплуатационные характеристики
				    					+"<tr class='greys'><td colspan='2'>Эксплуатационные характеристики</td></tr>"
				    					+"<tr><td>Скорость часового режима, км/ч</td><td>"+Model.TrainSpecs.speedHour+"</td></tr>"
				    					+"<tr><td>Скорость длительного режима, км/ч</td><td>"+Model.TrainSpecs.speedLong+"</td></tr>"
				    					+"<tr><td>Скорость конструкционная, км/ч</td><td>"+Model.TrainSpecs.speedConstruct +"</td></tr>"		    					
				    					+"</table>" ;
			    				}
	    			      
	    			      
	    			      // DISPLAYS Truck Specs
	    			      Log.v("ENGIN", vehModel.typeNum + " " + (vehModel.typeNum==Model.VehTypes.TYPE_TRUCK));
	    			      if (vehModel.typeNum == Model.VehTypes.TYPE_TRUCK) {
	    			    	  String Trmods = vehModel.modifications;
	    			    	  // Truck modification lists may be wrapped in square brackets;
	    			    	  // removing them first means "[12,15]" becomes "12,15" and mods[0] is
	    			    	  // "12" rather than "[12".
	    			    	  Trmods = Trmods.replaceAll("\\[", "").replaceAll("\\]","");
	    			    	  String[] mods = Trmods.split(",");
	    			    	  Log.v("ZZZ", vehModel.modifications + " " + Trmods + mods[0]);
	    			    	  DBHelper.GET_MODIFICATION(getApplication(), mods[0]);
	    			    	  // Only after the modification is found is the engine looked up by
	    			    	  // name, and only when the modification names one. That call runs
	    			    	  // before the table is built, so anything it loads is in place when
	    			    	  // the engine rows are read.
	    			    	  if (Model.Modification.size.length != null)		{
				   					if (Model.Modification.engine.name != null) 	{
				   							DBHelper.GET_ENGINE(getApplication(), Model.Modification.engine.name);
				   							}	
				   					
				   					
				   					
				   					// Unlike the bus table, several optional truck fields are
				   					// replaced with an empty string when null, so those cells stay
				   					// blank instead of printing null. These are rear suspension,
				   					// brakes, carrying capacity, fuel tank and top speed.
				   					make_html += "<style>table{border: 1px grey solid;}" 
				    					+ " .row-header-red{color: #ffffff; background: #ea6153; padding: 2px; padding-left: 4px;}" 
				    					+ " .row-header-blue{color: #ffffff; background: #2980b9; padding: 2px; padding-left: 4px;}" 
				    					+ " .row-header-green{color: #ffffff; background: #27ae60; padding: 2px; padding-left: 4px;}" 
				    					+ " .row-header-orange{color: #ffffff; background: orange; padding: 2px; padding-left: 4px;}" 
				    						
				    						+" table { border: none; border-collapse: collapse; width: 100% }" 
				    						+" table td { border-left: 1px solid #555555; }" 
				    						+" table td:first-child { border-left: none; }" 
				    						+" tr:nth-child(even) {background-color: #f2f2f2; }"
				    						+"+</style>" 
				    						// BASICS
				    					+"<p><b>Технические характеристики "+Model.Modification.name +":</b></p>"
				    					+"<table><tr class='row-header-red'><td colspan='2'>Габаритные размеры и масса</td></tr>" 
				    					+"<tr><td>Длина, м</td><td>"+Model.Modification.size.length +"</td></tr>"
				    					+"<tr><td>Ширина, м</td><td>"+Model.Modification.size.width+"</td></tr>"
				    					+"<tr><td>Высота, м</td><td>"+Model.Modification.size.height+"</td></tr>"
				    				    +"<tr><td>Колесная база, м</td><td>"+Model.Modification.size.wheelbase+"</td></tr>"
				    						//weights
				    					+"<tr><td>Эксплуатационная / полная масса, кг</td><td>"+Model.Modification.weight.main+" / "+Model.Modification.weight.full+"</td></tr>"
				    						// Силовой агрегат
				    					+"<tr class='row-header-blue'><td colspan='2'>Силовой агрегат</td></tr>"
				    					+"<tr><td>Модель</td><td>"+Model.Modification.engine.name+"</td></tr>"
				    					+"<tr><td>Тип</td><td>"+Model.Modification.engine.type+"</td></tr>"
				    					+"<tr><td>Объем двигателя, л</td><td>"+Model.Modification.engine.volume+"</td></tr>"
				    					+"<tr><td>Мощность, л.с при об./мин.</td><td>"+Model.Modification.engine.power+"</td></tr>"
				    					+"<tr><td>Крутящий момент, Нм(об/мин)</td><td>"+Model.Modification.engine.torque+"</td></tr>"
				    					
				    						// Ходовая часть
				    					+"<tr class='row-header-green'><td colspan='2'>Ходовая часть</td></tr>"
				    					+"<tr><td>Колесная формула, привод</td><td>"+Model.Modification.chassis.wheel_formula+"</td></tr>"
				    					+"<tr><td>Подвеска передняя</td><td>"+Model.Modification.chassis.suspfront+"</td></tr>"				    										    							    					
				    					+"<tr><td>Подвеска задняя</td><td>"
				    								+(Model.Modification.chassis.susprear!= null? Model.Modification.chassis.susprear : "")+"</td></tr>"
				    					+"<tr><td>Коробка передач</td><td>"+Model.Modification.chassis.transmission+"</td></tr>"
				    					+"<tr><td>Тормозная система</td><td>"+(Model.Modification.chassis.brake!= null? Model.Modification.chassis.brake : "")+"</td></tr>"
				    					+"<tr><td>Шины</td><td>"+Model.Modification.chassis.tyres+"</td></tr>"
				    						// Эксплуатационные характеристики
				    					+"<tr class='row-header-orange'><td class='row-header-orange' colspan='2'>Эксплуатационные характеристики</td></tr>"
				    					+"<tr><td>Грузоподъемность, кг</td><td>"
												+(Model.Modification.carry_capacity != null? Model.Modification.carry_capacity : "")+"</td></tr>"
				    					+"<tr><td>Емкость топливного бака, л</td><td>"
												+(Model.Modification.fuel_capacity != null? Model.Modification.fuel_capacity : "")+"</td></tr>"
				    					+"<tr><td>Расход топлива, л/100км</td><td>"+Model.Modification.fuel_consumption+"</td></tr>"
				    					+"<tr><td>Максимальная скорость, км/ч</td><td>"
												+(Model.Modification.speed_max != null? Model.Modification.speed_max : "")+"</td></tr>"		    					
				    					+"</table>" ;
		    				}
		    				else {
		    					make_html += "<p><b>Технические характеристики "+vehModel.name + " не найдены</b></p>";
		    					}	    	  
	    			      }	// END Display Truck SPECS  	  
	    			}
	    		}	
	    	
	    	// load HTML into WebView descr
			web_descr.loadDataWithBaseURL("",make_html, "text/html", "UTF-8", "");

			
	   Button cancel2 = (Button) findViewById(R.id.btn_cancel2);
		
	   // finish() ends this activity; the static fields keep their values for the next launch.
	   cancel2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	  }
	
	/**
	 * Returns true when there is an active network that is connected or still connecting.
	 * getActiveNetworkInfo returns null when no network is active, which yields false.
	 */
	public boolean isOnline() {
		Log.v("1", "isOnline");
		ConnectivityManager cm =   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}

    /**
     * Shows a long, centred toast with the no_connection image placed above its text, inserted at
     * index 0 of the toast's view cast to LinearLayout. It always returns true, so the return
     * value carries no information.
     */
    public boolean No_Connection_Msg(){							
		Toast notice = Toast.makeText(ModelDetails.this,"Проверьте подключение к интернету!", Toast.LENGTH_LONG);
		notice.setGravity(Gravity.CENTER, 0, 0);
		LinearLayout toastLayout = (LinearLayout) notice.getView();
		ImageView img = new ImageView(this.getApplicationContext());			
		img.setImageResource(R.drawable.no_connection);        
		toastLayout.addView(img, 0);
		notice.show();
		return true;    	
	}
	
	
}
