/*
 * Shows a brand's history from bundled HTML pages and offers a dialog listing that brand's models.
 * set_id must be called before the activity starts, because onCreate reads the static page_id and
 * mrk_id to pick the brand slug. Models come first from ModelCollection.Models filtered by markId;
 * when none match, they come from DBHelper.GET_MODEL_LIST using a producer id mapped from the
 * slug. Picking an enabled model fills ModelDetails' static setters, starts that screen and
 * finishes this one. Picking a disabled model opens the upgrade dialog instead.
 */
package turBO.avtoatua.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import java.util.ArrayList;

import turBO.avtoatua.mobile.content.Model;
import turBO.avtoatua.mobile.content.ModelCollection;
import turBO.avtoatua.mobile.content.ModelData;
import turBO.avtoatua.mobile.db.DBHelper;

public class MarkActivity extends Activity {

	/**
	 * These statics outlive any single instance, so the last values passed to set_id apply to
	 * every later launch. page_id defaults to 1.
	 */
	static int mrk_id;
	static int page_id = 1;
	/**
	 * Tracks which of the two history pages is shown, 1 or 2, for the read-more toggle.
	 */
	int page = 1;
	String brandName = "";
	ArrayList<ModelData.Car> vehicleList;
	AlertDialog.Builder builderSingle;
	ModelDetails mdAct;

	/**
	 * The first argument selects the page mode, and the second is the brand index checked against
	 * model.markId.
	 */
	public static void set_id(int id, int id_md) {
		page_id = id;
		mrk_id = id_md;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mark);

		// mrk_id values 0 to 23 each map to one slug; any other value leaves brandName empty, and
		// the asset path becomes "mark_.html".
		if (page_id == 1) {
			if (mrk_id == 0)
				brandName = "belaz";
			if (mrk_id == 1)
				brandName = "bogdan";
			if (mrk_id == 2)
				brandName = "vaz";
			if (mrk_id == 3)
				brandName = "gaz";
			if (mrk_id == 4)
				brandName = "golaz";
			if (mrk_id == 5)
				brandName = "zaz";
			if (mrk_id == 6)
				brandName = "zil";
			if (mrk_id == 7)
				brandName = "ziu";
			if (mrk_id == 8)
				brandName = "eraz";
			if (mrk_id == 9)
				brandName = "izh";
			if (mrk_id == 10)
				brandName = "kavz";
			if (mrk_id == 11)
				brandName = "kaz";
			if (mrk_id == 12)
				brandName = "kamaz";
			if (mrk_id == 13)
				brandName = "kraz";
			if (mrk_id == 14)
				brandName = "laz";
			if (mrk_id == 15)
				brandName = "liaz";
			if (mrk_id == 16)
				brandName = "luaz";
			if (mrk_id == 17)
				brandName = "maz";
			if (mrk_id == 18)
				brandName = "azlk";
			if (mrk_id == 19)
				brandName = "paz";
			if (mrk_id == 20)
				brandName = "raf";
			if (mrk_id == 21)
				brandName = "uaz";
			if (mrk_id == 22)
				brandName = "ural";
			if (mrk_id == 23)
				brandName = "elektron";
		} else {
			// Any page_id other than 1 uses one fixed slug, whatever mrk_id holds.
			brandName = "ural";
		}

		Button btn_cancel;

		final WebView myWebView = (WebView) findViewById(R.id.webview);
		// For slug s, the first page is mark_s.html and the second is mark_s2.html, both under the
		// history asset folder.
		myWebView.loadUrl("file:///android_asset/history/mark_" + brandName + ".html");

		final Button btn_marks = (Button) findViewById(R.id.btn_readmore);
		// toggles between the first and the second history page of the brand
		btn_marks.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (page == 1) {
					myWebView.loadUrl("file:///android_asset/history/mark_" + brandName + "2.html");
					btn_marks.setText("< В начало");
					page = 2;
				} else {
					myWebView.loadUrl("file:///android_asset/history/mark_" + brandName + ".html");
					btn_marks.setText("Далее >");
					page = 1;
				}
			}
		});

		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		
		// The dialog is built once here and reused on each press of btn_models.
		builderSingle = new AlertDialog.Builder(this);
		builderSingle.setIcon(Config.IMGs[mrk_id]);
		builderSingle.setTitle("Выберите модель");
		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
		// Reset to -1 so the loop can record the first matching model, stored as its id minus 1; a
		// first match with id 7 gives 6. The tap handler later reads Models.get(first_model_id +
		// which), so rows line up only if the brand's models sit together in Models with each id
		// one more than its list index.
		Config.first_model_id = -1;
		for (Model model : ModelCollection.Models) {
			if (model.markId == mrk_id) {
				// Disabled models keep their row but get a suffix, and tapping one opens the
				// upgrade dialog.
				arrayAdapter.add(model.name + (model.disabled? " (PRO)" : "") );
				if (Config.first_model_id < 0)
					Config.first_model_id = model.id-1;
			}
		}
		
		Log.v(">>>>>> A", brandName+" "+arrayAdapter.isEmpty()+" "+mrk_id);
		if (arrayAdapter.isEmpty()) {
			// no built-in models for this brand: load the list from the database
			if (brandName == "belaz" || brandName == "bogdan" || brandName == "kaz" || brandName == "kamaz" || brandName == "kraz"
			    || brandName == "laz" || brandName == "liaz" || brandName == "volzhanin" || brandName == "golaz" || brandName == "ziu"
			    || brandName == "kavz" || brandName == "laz" || brandName == "liaz" || brandName == "maz" || brandName == "paz"
			    || brandName == "raf" || brandName == "ural") {
				int producerId = 0;
				if (brandName == "belaz") producerId = 378;
				if (brandName == "bogdan") producerId = 143;
				if (brandName == "kaz") producerId = 576;
				if (brandName == "kamaz") producerId = 605;
				if (brandName == "kraz") producerId = 767;
				if (brandName == "laz") producerId = 278;
				if (brandName == "liaz") producerId = 329;
				if (brandName == "volzhanin") producerId = 189;
				if (brandName == "golaz") producerId = 207;

				if (brandName == "ziu") producerId = 136;
				if (brandName == "kavz") producerId = 140;
				if (brandName == "laz") producerId = 278;
				if (brandName == "liaz") producerId = 329;
				if (brandName == "maz") producerId = 266;
				if (brandName == "paz") producerId = 345;
				if (brandName == "raf") producerId = 361;
				if (brandName == "ural") producerId = 788;
				// producerId is passed straight to GET_MODEL_LIST, which lists that producer's
				// stored models.
				vehicleList = DBHelper.GET_MODEL_LIST("", producerId, this);
				for (int i = 0; i < vehicleList.size(); i++) {
					// Entries whose isEnabled is false get the same suffix as disabled built-in
					// models.
					String proFlag = vehicleList.get(i).isEnabled? "" : " (PRO)";
					arrayAdapter.add(vehicleList.get(i).name+proFlag);
				}
			}
		} else {
			// An empty vehicleList tells the tap handler that the rows came from
			// ModelCollection.Models.
			vehicleList = new ArrayList<ModelData.Car>();
		}
		builderSingle.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The emptiness of vehicleList decides which source the tapped row belongs to.
				if (!vehicleList.isEmpty()) {
					if (brandName=="belaz" || brandName=="bogdan" || brandName == "kaz" || brandName == "kamaz" || brandName == "kraz" || brandName == "laz" || brandName == "liaz" || brandName == "volzhanin" || brandName == "golaz" || brandName == "ziu" || brandName == "kavz" || brandName == "laz" || brandName == "liaz" || brandName == "maz" || brandName == "paz" || brandName == "raf" || brandName == "ural") {
						if (!vehicleList.get(Config.first_model_id + (which+1)).isEnabled ) {
							showProDialog();
						} else {
							
							Log.v(">>>>>> C "+ Config.first_model_id, ""+(Config.first_model_id + (which))); 
							// The chosen row's fields are handed to ModelDetails through static
							// setters before it is started, and finish removes this screen from
							// the back stack.
							ModelDetails.set_mdl_name(vehicleList.get(which).name);
							ModelDetails.set_img_src(vehicleList.get(which).img_short);
							ModelDetails.set_mdl_url(vehicleList.get(which).mediaUrl);
							ModelDetails.set_mdl_description(vehicleList.get(which).description);
							ModelDetails.setVehicleModel(vehicleList.get(which));
							
							Intent intent = new Intent(MarkActivity.this, ModelDetails.class);
							startActivity(intent);
							finish();
						}
					}
				} else {				
					// Built-in path: the row maps to Models at first_model_id + which; with
					// first_model_id 6, row 2 reads index 8.
					if (ModelCollection.Models.get(Config.first_model_id + which).disabled) {
						showProDialog();
					} else {
						// setVehicleModel takes a ModelData.Car, so the built-in Model is copied
						// into one with an empty image and no modifications.
						ModelData.Car fakeCar = new ModelData.Car();
						fakeCar.img_short="";
						fakeCar.name = ModelCollection.Models.get(Config.first_model_id + which).name;
						fakeCar.typeNum = ModelCollection.Models.get(Config.first_model_id + which).typeId;
						fakeCar.description = ModelCollection.Models.get(Config.first_model_id + which).description;
						fakeCar.modifications = "";
						
						ModelDetails.set_mdl_name(fakeCar.name);
						ModelDetails.set_mdl_producer(ModelCollection.Models.get(Config.first_model_id + which).markId+"");
						ModelDetails.set_img_src(ModelCollection.Models.get(Config.first_model_id + which).img_short);
						ModelDetails.set_mdl_url(ModelCollection.Models.get(Config.first_model_id + which).url);
						ModelDetails.set_mdl_description(fakeCar.description);
						ModelDetails.setVehicleModel(fakeCar);
			
						Intent intent = new Intent(MarkActivity.this, ModelDetails.class);
						startActivity(intent);
						finish();
					}
				}
			}
		});
		
		Button btn_models = (Button) findViewById(R.id.btn_models);
		btn_models.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				builderSingle.show();
			}
		});

	}

	/**
	 * Returns false when there is no active network, and true when the active network is connected
	 * or still connecting.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Uses the upgrade title and feature text shown for every disabled model.
	 */
	private void showProDialog() {
		showDialog(
		    this,
		    "Эта модель недоступна!",
		    "Полная версия НАШ-ТРАНСПОРТ содержит:\n\r- Больше моделей!\r\n- Описание трамваев и мотоциклов!\r\n- Разделение моделей по категориям!\r\n- Более подробные описания!\r\n- Без переходов на сайт!\r");
	}

	/**
	 * The positive button opens Config.url_pro; button labels come from string resources read
	 * through the application context.
	 */
	public void showDialog(Activity activity, String title, CharSequence message) {
		Context cnt = getApplicationContext();
		AlertDialog.Builder adb = new AlertDialog.Builder(activity).setMessage(message).setTitle(title).setIcon(R.drawable.icon_pro)
		    .setPositiveButton(cnt.getText(R.string.moveToGPlay), new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface arg0, int arg1) {
				    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.url_pro));
				    startActivity(i);
			    }
		    }).setNegativeButton(cnt.getText(R.string.btn_Cancel), new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface arg0, int arg1) {
				    // Reopens this screen with CLEAR_TOP. Because mrk_id and page_id are static
				    // and unchanged, the same brand is shown again.
				    Intent intent = new Intent(getApplication(), MarkActivity.class);
				    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				    startActivity(intent);
			    }
		    });

		adb.show();
	}
}
