/*
 * Shows one chosen category as a list: vehicle models, brands or news, picked by the item whose id
 * comes in the fragment arguments. onCreate resolves that item, and onActivityCreated fills the
 * shared vehModelList or news field from ModelData or DBHelper and attaches one of the three inner
 * adapters to the activity's ListView. The click listener reads the same list by row position,
 * hands the picked entry to ModelDetails, NewsContent or MarkActivity through their setters, and
 * then starts that screen. Disabled models get a toast or a dialog that links to Config.url_pro.
 * For six categories a search box in the options menu rebuilds vehModelList on each keystroke and
 * attaches a fresh adapter.
 */
package turBO.avtoatua.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import turBO.avtoatua.mobile.content.Category;
import turBO.avtoatua.mobile.content.Model;
import turBO.avtoatua.mobile.content.ModelData;
import turBO.avtoatua.mobile.content.News;
import turBO.avtoatua.mobile.db.DBHelper;
import turBO.avtoatua.mobile.dummy.DummyContent;

/*
 *
 * Fragment that presents a title and some content. Fragment created from
 * a {@link DummyContent.DummyItem}.
  * <p> Фрагмент,содержащий заголовок и контент выбранной категории.  */
public class ItemDetailFragment extends Fragment {
    /** The fragment argument representing the item ID that this fragment
     * represents. */
    public static final String ARG_ITEM_ID = "item_id";
    /** The dummy content this fragment is presenting. */
    private DummyContent.DummyItem mItem;

    /**
     * Current news rows; myNewsAdapter and the news click branches index into it by list position,
     * so it is replaced whole before FILL_NEWS_LIST is called.
     */
    ArrayList<News> news = new ArrayList<>();
    /**
     * Rows of every model list shown here. myModelsAdapter and the click handler both read it by
     * position, so any change must be followed by a fresh adapter for clicks to stay in line with
     * what is drawn.
     */
    ArrayList<ModelData.Car> vehModelList = new ArrayList<>();
    ArrayList<String> nUrl = new ArrayList<>();
    /**
     * Collects the models loaded for train categories as they are added to vehModelList.
     */
    ArrayList<ModelData.Car> trainList = new ArrayList<>();
    myNewsAdapter newsAdapter;
    /**
     * Brands, Descrs and IMGs are parallel arrays from Config read by myAdapter at the same index;
     * Descrs and IMGs must be at least as long as Brands.
     */
    public String[] Brands = Config.Brands;
    public String[] Descrs = Config.Descrs;
    public int[] IMGs = Config.IMGs;
    NewsContent newsActiv;
    ModelDetails mdAct ;
    View rootView;
    /**
     * The list view is looked up in the hosting activity's layout, not in the view built by
     * onCreateView.
     */
    ListView lv2;

    /** Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes). */
    public ItemDetailFragment () {
    }


    /**
     * Resolves the shown item from the fragment arguments and decides whether this category gets
     * the search menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is read without a null check, so the fragment must be created with an
        // arguments bundle.
        if (getArguments().containsKey(ARG_ITEM_ID)) {
            // permitAll turns off StrictMode thread checks for this thread, so the DBHelper reads
            // done later on the UI thread raise no StrictMode penalties.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Load the dummy content specified by the fragment
            // arguments.
            mItem = DummyContent.ITEM_MAP.get(getArguments().getString(ARG_ITEM_ID));
        }

        // Categories are matched by identity (==) against Category.getTitle results, so content
        // must be the very String object Category returns.
        if (mItem !=null) {
            if (mItem.content.toString() == Category.getTitle(2) || mItem.content.toString() == Category.getTitle
                    (6)
                    || mItem.content.toString() == Category.getTitle(7) || mItem.content.toString() ==
                    Category.getTitle
                    (8) || mItem.content.toString() == Category.getTitle(11) || mItem.content.toString
                    () ==
                    Category.getTitle(1)) {
                // Only these six categories get the search menu; they are the same six that
                // onQueryTextChange knows how to filter.
                setHasOptionsMenu(true);
            }
        }else  {Log.w("--te ELSE","IDF ELSE"); }



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_detail, container, false);
        return rootView;
    }

    /**
     * Fills the list for the current category and installs the click handler; runs once the
     * activity's views, including R.id.testView, exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        lv2 = (ListView) getActivity().findViewById(R.id.testView);
        // Each tap reads vehModelList or news at the tapped position, so the adapter in place must
        // be one built on that list.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // The checks below are separate ifs rather than an else-if chain, so every branch
                // whose condition holds for this category runs on the same tap.
                if (mItem.content.toString() == Category.getTitle(1)) {
                    // The car and moto branches clear the image source and set an empty model URL
                    // before setting the tapped model on ModelDetails.
                    mdAct.set_img_src(null);
                    mdAct.set_mdl_url("");
                    mdAct.setVehicleModel(vehModelList.get(position));
                    if(vehModelList.get(position).isEnabled) {
                        Intent i = new Intent(getActivity(), ModelDetails.class);
                        startActivity(i);
                    }else {
                        // Disabled models in this category get the short Lite toast, while the
                        // tram, moto and train branches show the full dialog instead.
                        Not_accessed_toast("Модель");
                    }
                }
                if (mItem.content.toString() == Category.getTitle(2)) {
                    // A model without a mediaUrl is passed as "000" rather than null.
                    mdAct.set_mdl_url( (vehModelList.get(position).mediaUrl!=null) ? vehModelList.get(position).mediaUrl.toString() :"000");

                    mdAct.setVehicleModel(vehModelList.get(position));
                    if(vehModelList.get(position).isEnabled) {
                        Intent i = new Intent(getActivity(), ModelDetails.class);
                        startActivity(i);
                    }else {
                        Not_accessed_toast("Модель");
                    }
                }

                if (mItem.content.toString() == Category.getTitle(3)) {
                    // The brand list passes only the tapped row index to MarkActivity, together
                    // with the fixed first argument 1.
                    MarkActivity.set_id(1, position);
                    Intent i = new Intent(getActivity(), MarkActivity.class);
                    startActivity(i);
                }
                if (mItem.content.toString() == Category.getTitle(4)) {
                    // Copies title, date, content, media id and media URL of the tapped news entry
                    // into NewsContent before starting it.
                    newsActiv.set_title(news.get(position).title);
                    newsActiv.set_date(news.get(position).date);
                    newsActiv.set_content(news.get(position).content);
                    newsActiv.set_media(news.get(position).media_id);
                    newsActiv.set_media_url(news.get(position).media_url);
                    Intent i = new Intent(getActivity(), NewsContent.class);
                    startActivity(i);
                }
                if (mItem.content.toString() == Category.getTitle(6)) {
                    mdAct.set_mdl_url( (vehModelList.get(position).mediaUrl!=null) ? vehModelList.get(position).mediaUrl.toString() :"000");
                    mdAct.setVehicleModel(vehModelList.get(position));
                    if(vehModelList.get(position).isEnabled) {
                        Intent i = new Intent(getActivity(), ModelDetails.class);
                        startActivity(i);
                    }else {
                        Not_accessed_toast("Модель");
                    }
                }
                if (mItem.content.toString() == Category.getTitle(7)) {
                    mdAct.set_mdl_url( (vehModelList.get(position).mediaUrl!=null) ? vehModelList.get(position).mediaUrl.toString() :"000");
                    mdAct.setVehicleModel(vehModelList.get(position));
                    if(vehModelList.get(position).isEnabled) {
                        Intent i = new Intent(getActivity(), ModelDetails.class);
                        startActivity(i);
                    }else {
                        Not_accessed_toast("Модель");
                    }
                }
                if (mItem.content.toString() == Category.getTitle(8)) {

                    mdAct.set_mdl_url( (vehModelList.get(position).mediaUrl!=null) ? vehModelList.get(position).mediaUrl.toString() :"000");
                    mdAct.setVehicleModel(vehModelList.get(position));
                    if(vehModelList.get(position).isEnabled) {
                        Intent i = new Intent(getActivity(), ModelDetails.class);
                        startActivity(i);
                    }else {
                        // Tram models that are disabled get the dialog with the link button
                        // instead of the toast.
                        showProDialog("Модель");
                    }
                }
                if (mItem.content.toString() == Category.getTitle(9)) {
                    newsActiv.set_title(news.get(position).title);
                    newsActiv.set_date(news.get(position).date);
                    newsActiv.set_content(news.get(position).content);
                    newsActiv.set_media(news.get(position).media_id);
                    newsActiv.set_media_url(news.get(position).media_url);
                    Intent i = new Intent(getActivity(), NewsContent.class);
                    startActivity(i);
                }

               if (mItem.content.toString() == Category.getTitle(11) ) {
                    mdAct.set_img_src(null);
                    mdAct.set_mdl_url("");
                    mdAct.setVehicleModel(vehModelList.get(position));
                    if(vehModelList.get(position).isEnabled) {
                        Intent i = new Intent(getActivity(), ModelDetails.class);
                        startActivity(i);
                    }else {
                        showProDialog("Модель");
                    }
                }

                // Logs the numeric id that the train check below compares against
                // Config.trainsCategoryId.
                Log.v("GET_TRAINS F",Category.getCategoryId(mItem.content)+"---");
                // ДОБАВЛЯЕМ ВАГОНЫ
                if (Category.getCategoryId(mItem.content) > Config.trainsCategoryId && mItem.content.toString() != Category.getTitle(Category.getCount() - 1)
                         ) {
                    // Train categories are those whose id is above Config.trainsCategoryId, except
                    // the last category, which holds news. Here mediaUrl is passed as it is,
                    // without the "000" substitute.
                    mdAct.set_img_src(null);
                    mdAct.set_mdl_url( (vehModelList.get(position).mediaUrl) );
                    mdAct.setVehicleModel(vehModelList.get(position));
                    if(vehModelList.get(position).isEnabled) {
                        Intent i = new Intent(getActivity(), ModelDetails.class);
                        startActivity(i);
                    }else {
                        showProDialog("Модель");
                    }
                }

                // The last category by count is a news list, so its taps open NewsContent like the
                // other news categories.
                if (mItem.content.toString() == Category.getTitle(Category.getCount() - 1)) {
                    newsActiv.set_title(news.get(position).title);
                    newsActiv.set_date(news.get(position).date);
                    newsActiv.set_content(news.get(position).content);
                    newsActiv.set_media(news.get(position).media_id);
                    newsActiv.set_media_url(news.get(position).media_url);
                    Intent i = new Intent(getActivity(), NewsContent.class);
                    startActivity(i);
                }

            }
        });
        // If mItem or its content is null, the NullPointerException is caught and the fragment
        // falls back to an item whose content is Category.getTitle(1), so the car list is shown.
        try{mItem.content.toString(); }catch(NullPointerException e){mItem = new DummyContent.DummyItem("",Category.getTitle(1)); }
        if (mItem.content.toString() == Category.getTitle(1)) {
            // The car list is built from ids in ModelData, each resolved with getCarById, and not
            // from DBHelper.
            ArrayList<Integer> cars = ModelData.getCarsList(Model.VehTypes.TYPE_CAR);
            for (int i = 0; i < cars.size(); i++) {
                ModelData.Car car = ModelData.getCarById(cars.get(i));
                AddModelRow(car);
            }
            myModelsAdapter modelsAdapter = new myModelsAdapter(getActivity());
            lv2.setAdapter(modelsAdapter);
        } else if(mItem.content==Category.getTitle(2) ){
            // Trucks come from DBHelper. An empty result is taken as loading having happened
            // without an internet connection.
            ArrayList<ModelData.Car> trucks = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Truck,0,getActivity());
            Log.v("setTrucks 0",trucks.size()+"");
            for (int i = 0; i < trucks.size(); i++) {
                Log.v("setTrucks 1",trucks.get(i).name+"");
                AddModelRow(  trucks.get(i) );
            }
            if(trucks.size()<1){
                Toast toast =  Toast.makeText(getActivity(), "Во время загрузки отсутствовало интернет соединение!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Placeholder row shown when nothing was loaded
                ModelData.Car placeholder =  new ModelData.Car();
                placeholder.name="Во время загрузки отсутствовало интернет соединение!";
                placeholder.mediaDownloaded=false;
                placeholder.mediaUrl="";
                placeholder.isEnabled=false;
                AddModelRow(  placeholder );
            }
            myModelsAdapter modelsAdapter = new myModelsAdapter(getActivity());
            lv2.setAdapter(modelsAdapter);
        }else   if(mItem.content ==Category.getTitle(3)) {
            // The brand list needs no loading step; myAdapter reads the Config arrays directly.
            myAdapter simpadapter = new myAdapter(getActivity());
            lv2.setAdapter(simpadapter);
        }else   if(mItem.content ==Category.getTitle(4)) {
            // FILL_NEWS_LIST builds its adapter on the news field, so the field must be assigned
            // first, as done here.
            news = DBHelper.GET_NEWS(Config.newsCategories.Auto,getActivity());
            FILL_NEWS_LIST();
            if(news.size()<1) {
                Toast toast = Toast.makeText(getActivity(), "Во время загрузки отсутствовало интернет соединение!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }else if(mItem.content.toString() ==Category.getTitle(6)) {
                ArrayList<ModelData.Car> buses = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Bus,0,getActivity());
                for (int i = 0; i < buses.size(); i++) {
                    AddModelRow(  buses.get(i) );
                }
                // Clears the old adapter before attaching one built on the newly filled
                // vehModelList.
                lv2.setAdapter(null);
                myModelsAdapter modelsAdapter = new myModelsAdapter(getActivity());
                lv2.setAdapter(modelsAdapter);
        } else if(mItem.content.toString() ==Category.getTitle(7) ) {
            ArrayList<ModelData.Car> trolls = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Troleybus,0,getActivity());
            for (int i = 0; i < trolls.size(); i++) { AddModelRow(  trolls.get(i) ); }
            lv2.setAdapter(null);
            myModelsAdapter modelsAdapter = new myModelsAdapter(getActivity());
            lv2.setAdapter(modelsAdapter);
        } else if(mItem.content.toString() ==Category.getTitle(8) ) {
            ArrayList<ModelData.Car> tram = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Tram,0,getActivity());
            for (int i = 0; i < tram.size(); i++) { AddModelRow(  tram.get(i) ); }
            lv2.setAdapter(null);
            myModelsAdapter modelsAdapter = new myModelsAdapter(getActivity());
            lv2.setAdapter(modelsAdapter);
        }else if(mItem.content.toString() ==Category.getTitle(9) ) {
            // This news category shows no toast when the list is empty, unlike the other two news
            // categories.
            news = DBHelper.GET_NEWS(Config.newsCategories.GorTrans,getActivity());
            FILL_NEWS_LIST();
        } else if(mItem.content.toString() ==Category.getTitle(11) ) {
            ArrayList<Integer> motos = ModelData.getCarsList(Model.VehTypes.TYPE_MOTO);
            for (int i = 0; i < motos.size(); i++) {
                ModelData.Car mot = ModelData.getCarById(motos.get(i));
                Log.v("MOTO",mot.name+" "+mot.imgResNum+" "+ mot.img_short);
                AddModelRow(mot);
            }
            lv2.setAdapter(null);
            myModelsAdapter modelsAdapter = new myModelsAdapter(getActivity());
            lv2.setAdapter(modelsAdapter);
        } else if(Category.getCategoryId(mItem.content) >Config.trainsCategoryId && mItem.content.toString() != Category.getTitle(Category.getCount() - 1) ) {
            // The category id itself is passed to DBHelper to pick which train models to load.
            ArrayList<ModelData.Car> trains = DBHelper.GET_TRAINS_LIST( Category.getCategoryId(mItem.content) ,getActivity());
            for (int i = 0; i < trains.size(); i++) {
                AddModelRow(  trains.get(i) );
                trainList.add(trains.get(i));

            }
            lv2.setAdapter(null);
            myModelsAdapter modelsAdapter = new myModelsAdapter(getActivity());
            lv2.setAdapter(modelsAdapter);
        }else if(mItem.content.toString() ==Category.getTitle(Category.getCount() - 1) ) {
            news = DBHelper.GET_NEWS(Config.newsCategories.Rails,getActivity());
            Log.v("news.size()",news.size()+"");
            // The empty-list toast is shown before the adapter is attached; an empty list still
            // gets an adapter with zero rows.
            if(news.size()<1) Toast.makeText(getActivity(), "Новости отсутствуют. Возможно не удалось подключиться к интернет.", Toast.LENGTH_LONG).show();
            FILL_NEWS_LIST();
        }
    }


    /**
     * Appends one model to the shared row list. It does not refresh the list; callers attach a new
     * myModelsAdapter afterwards.
     */
    public void AddModelRow(ModelData.Car c) {
        vehModelList.add(c);
    }

    /**
     * Shows a centered short toast with the Lite notice and puts the icon_pro image at index 0 of
     * the toast's LinearLayout, so the icon appears before the text. It always returns false.
     */
    public boolean Not_accessed_toast(String name ){
        Toast toast =  Toast.makeText(getActivity(), name+" недоступна в Lite-версии программы!", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout lay = (LinearLayout) toast.getView();
        ImageView image = new ImageView(getActivity().getApplicationContext());
        image.setImageResource(R.drawable.icon_pro);
        lay.addView(image, 0);
        toast.show();
        return false ;
    }

    /**
     * Builds a news adapter over the current news field and attaches it. The notify and
     * requestLayout calls ask the list to redraw at once.
     */
    public void FILL_NEWS_LIST(){
        newsAdapter = new myNewsAdapter(getActivity());
        lv2.setAdapter(newsAdapter);
        newsAdapter.notifyDataSetChanged();
        lv2.requestLayout();
    }

    /**
     * Builds the dialog title from dataType, e.g. "Модель" gives "Эта Модель недоступна!", and
     * uses a fixed feature list as the message.
     */
    private void showProDialog(String dataType){
        showDialog(getActivity(), dataType,"Эта "+dataType+" недоступна!", "Полная версия НАШ-ТРАНСПОРТ содержит:\n\r- Больше моделей!\r\n- Описание трамваев и мотоциклов!\r\n- Разделение моделей по категориям!\r\n- Более подробные описания!\r\n- Без переходов на сайт!\r");
    }

    /**
     * The positive button opens Config.url_pro with ACTION_VIEW. The negative button acts only
     * when type is the identical "категория" literal; for the "Модель" passed by showProDialog it
     * just closes the dialog.
     */
    public void showDialog(final Activity activ, final String type, String title, CharSequence message) {
        new AlertDialog.Builder(activ)
                .setMessage(message).setTitle(title).setIcon(R.drawable.icon_pro)
                .setPositiveButton(activ.getText(R.string.moveToGPlay), new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface d, int arg1) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.url_pro));
                        startActivity(i);
                    }
                })
                .setNegativeButton(activ.getText(R.string.btn_Cancel),new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        if(type=="категория") { Intent i = new Intent(activ , ItemDetailFragment.class ); i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);  startActivity(i);}
                    }
                }).show();
    }


    /**
     * Inflates R.menu.menu and wires its search item; this is only called for categories where
     * onCreate enabled the options menu.
     */
    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu, menu);
        Log.w("--te 0","onCreateOptionsMenu");
        MenuItem searchViewItem = menu.findItem(R.id.app_bar_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchViewItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus. Returning false leaves further handling to the
                // SearchView, since filtering already happens on each text change.
                searchView.clearFocus();
                Log.v("--SEAR",query);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke clears vehModelList and refills it for the current category,
                // then attaches a new adapter. A query of one character or less shows all models,
                // and a longer one keeps names that contain it, ignoring case; e.g. "a" lists
                // everything while "ab" keeps only names with "ab".
                Log.v("--textChangeSEAR",s);
                lv2.setAdapter(null);
                vehModelList.clear();
                ArrayList<ModelData.Car> tmp = new ArrayList<>();
                if (mItem.content.toString() == Category.getTitle(1)) {
                    ArrayList<Integer> cars = ModelData.getCarsList(Model.VehTypes.TYPE_CAR);
                    if(s.length()>1) {
                        for (int i = 0; i < cars.size(); i++) {
                            if (ModelData.getCarById(cars.get(i)).name.toLowerCase().contains(s.toLowerCase())) {
                                ModelData.Car car =  ModelData.getCarById(cars.get(i));
                                AddModelRow(car);
                            }
                        }
                    }else{
                        for (int i = 0; i < cars.size(); i++) {
                            ModelData.Car car =  ModelData.getCarById(cars.get(i));
                            AddModelRow(car);
                        }
                    }
                }else if(mItem.content.toString() == Category.getTitle(2)){
                    if(s.length()>1) {
                        // The truck and bus lists are read again from DBHelper on each change
                        // instead of from the rows already shown.
                        ArrayList<ModelData.Car> trucks_dt = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Truck,0,getActivity());
                        for (int i = 0; i < trucks_dt.size(); i++) {
                            if (trucks_dt.get(i).name.toLowerCase().contains(s.toLowerCase())) {
                                AddModelRow(  trucks_dt.get(i) );
                            }
                        }
                    }else{
                        ArrayList<ModelData.Car> trucks = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Truck,0,getActivity());
                        for (int i = 0; i < trucks.size(); i++) {
                            AddModelRow(  trucks.get(i) );
                        }
                    }
                }else if(mItem.content.toString() == Category.getTitle(6)){
                    if(s.length()>1) {
                        ArrayList<ModelData.Car> buses_dt = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Bus,0,getActivity());
                        for (int i = 0; i < buses_dt.size(); i++) {
                            if (buses_dt.get(i).name.toLowerCase().contains(s.toLowerCase())) {
                                AddModelRow(  buses_dt.get(i) );
                            }
                        }
                    }else{
                        ArrayList<ModelData.Car> buses = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Bus,0,getActivity());
                        for (int i = 0; i < buses.size(); i++) {
                            AddModelRow(  buses.get(i) );
                        }
                    }
                }else if(mItem.content.toString() == Category.getTitle(7)){
                    ArrayList<ModelData.Car> trolls = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Troleybus,0,getActivity());
                    for (int i = 0; i < trolls.size(); i++) {
                        // Same rule in one condition: a length below 2 keeps every row, otherwise
                        // the name must contain the query, ignoring case.
                        if (s.length()<2 || trolls.get(i).name.toLowerCase().contains(s.toLowerCase())) AddModelRow(  trolls.get(i) );
                    }
                }else if(mItem.content.toString() == Category.getTitle(8)){
                    ArrayList<ModelData.Car> tram = DBHelper.GET_MODEL_LIST(Config.vehTypesCdEnum.Tram,0,getActivity());
                    for (int i = 0; i < tram.size(); i++) {
                        if (s.length()<2 || tram.get(i).name.toLowerCase().contains(s.toLowerCase())) AddModelRow(  tram.get(i) );
                    }
                }else if(mItem.content.toString() == Category.getTitle(11)){
                    ArrayList<Integer> motos = ModelData.getCarsList(Model.VehTypes.TYPE_MOTO);
                    for (int i = 0; i < motos.size(); i++) {
                        ModelData.Car mot = ModelData.getCarById(motos.get(i));
                        if (s.length()<2 || mot.name.toLowerCase().contains(s.toLowerCase())) AddModelRow(mot);
                    }
                }

                // Categories without a branch above end with an empty vehModelList, so the new
                // adapter shows no rows.
                myModelsAdapter modelsAdapter = new myModelsAdapter(getActivity());
                lv2.setAdapter(modelsAdapter);
                return false;
            }
        });

        super.onCreateOptionsMenu(menu,inflater);
    }


    /**
     * Adapter over vehModelList. The row count and each row's data are read from that field on
     * every call, so it always reflects the list's current contents.
     */
    public class myModelsAdapter extends  BaseAdapter{

        private LayoutInflater mLayoutInflater;

        public myModelsAdapter(Context context){
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the shared field at call time, so clearing the list empties this adapter too.
            return vehModelList.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the position itself, boxed, rather than the model; callers use vehModelList
            // for the data.
            return arg0;
        }

        public String getString(int position){
            return vehModelList.get(position).name;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Reuses the recycled row view when given. The image is chosen in three steps: an empty
         * mediaUrl uses the imgResNum drawable, a downloaded one decodes a stored file, and
         * anything else is looked up in the bundled assets.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View v = view;
            ImageView picture;
            TextView date;
            TextView title;
            ModelData.Car veh_tmp = vehModelList.get(position);
            if(v == null){  v = mLayoutInflater.inflate(R.layout.item2, null);}
            picture = (ImageView) v.findViewById(R.id.Icon);
            Log.v("ModelDetails Tr",position+" "+vehModelList.get(position).producerCd+" "+vehModelList.get(position).name+" "+veh_tmp.mediaUrl+" "+veh_tmp.mediaDownloaded);
            // The empty URL is matched by identity, as the placeholder row's "" literal is.
            if(veh_tmp.mediaUrl=="") {
                picture.setImageResource(veh_tmp.imgResNum);
            }else if(veh_tmp.mediaDownloaded) {
                // Downloaded pictures are read from the nash-trans folder in the app files
                // directory, named after imgResNum plus ".jpg".
                picture.setImageBitmap(BitmapFactory.decodeFile(getActivity().getFilesDir().toString()+"/nash-trans/"+veh_tmp.imgResNum + ".jpg"));
            } else try {
                    Log.v("BBBB",""+veh_tmp.mediaUrl);
                // A null mediaUrl or one of length 0 or 1 shows no_picture. A missing asset does
                // the same through the IOException catch.
                if(veh_tmp.mediaUrl!=null && veh_tmp.mediaUrl.length()>1) {
                    // Picture is bundled in assets under the file name from the URL
                    int lastindex = veh_tmp.mediaUrl.lastIndexOf('/');
                    // The asset name is the part after the last '/'; e.g. "a/b/bus12.jpg" gives
                    // lastindex 3 and fileName "bus12.jpg". A URL with no '/' gives -1, and the
                    // whole string is used.
                    String fileName =  veh_tmp.mediaUrl.substring(lastindex + 1);
                    Log.v("BBBBB",lastindex+" "+fileName);
                    InputStream ims = getActivity().getAssets().open(fileName);
                    Drawable d = Drawable.createFromStream(ims, null);
                    // The stream is closed once the drawable is built; if open throws, the catch
                    // below shows no_picture instead.
                    ims.close();
                    picture.setImageDrawable(d);
                }else{
                    picture.setImageResource(R.drawable.no_picture);
                }

            } catch (IOException ex) {picture.setImageResource(R.drawable.no_picture); }
            title = (TextView) v.findViewById(R.id.Title);
            title.setText( veh_tmp.name);
            // Disabled models get grey text and a faded image (alpha 70 of 255). The else branch
            // resets both, which recycled rows need so they do not keep a previous row's look.
            if(!veh_tmp.isEnabled) {
                title.setTextColor(Color.rgb(150,150,150));
                title.setText(veh_tmp.name);
                picture.setImageAlpha(70);

            }else{
                picture.setImageAlpha(255);
                title.setTextColor(Color.rgb(0, 0, 0));
            }
            date = (TextView) v.findViewById(R.id.Date);
            // The second text line shows the producer code.
            date.setText( veh_tmp.producerCd);
            return v;
        }

    }

    //*****************************************************************************************
    public class myAdapter extends BaseAdapter{
        private LayoutInflater mLayoutInflater;
        public myAdapter(Context context){
            mLayoutInflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return Brands.length;
        }
        @Override
        public Object getItem(int arg0) {
            return arg0;
        }
        public String getString(int position){
            // Joins brand and description, e.g. a brand "X" with description "Y" gives "X (Y)".
            return Brands[position]+" ("+Descrs[position]+")";
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View v = view;
            ImageView picture;
            TextView date;
            TextView title;
            if(v == null){
                v = mLayoutInflater.inflate(R.layout.item, null);
            }
            picture = (ImageView) v.findViewById(R.id.Icon);
            // Uses the IMGs entry at the same index as the brand.
            picture.setImageResource(IMGs[position]);
            title = (TextView) v.findViewById(R.id.Title);
            title.setText(Brands[position]);
            date = (TextView) v.findViewById(R.id.Date);
            // The second text line repeats the brand name; Descrs is only used by getString.
            date.setText(Brands[position]);
            return v;
        }

    }

    //*****************************************************************************************
    public class myNewsAdapter extends BaseAdapter{
        private LayoutInflater mLayoutInflater;

        public myNewsAdapter(Context context){
            mLayoutInflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return news.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        public String getString(int position){
            return nUrl.get(position).toString();
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View v = view;
            ImageView picture;
            TextView date;
            TextView title;
            if(v == null){
                v = mLayoutInflater.inflate(R.layout.item, null);
            }
            picture = (ImageView) v.findViewById(R.id.Icon);
            // Downloaded pictures are decoded from the files directory under Config.media_path
            // plus media_id plus ".jpg". They are scaled to 400 by 270 without filtering; other
            // rows use the unews3 drawable.
            if(news.get(position).if_downloaded) {
                Bitmap bi = BitmapFactory.decodeFile( getContext().getFilesDir().toString()+Config.media_path + news.get(position).media_id + ".jpg");
                Log.w("PARS3"+picture.isActivated(),getContext().getFilesDir().toString()+Config.media_path + news.get(position).media_id + ".jpg");
                bi = Bitmap.createScaledBitmap(bi, 400, 270, false);
                picture.setImageBitmap(bi);
            }else picture.setImageResource(R.drawable.unews3);
            title = (TextView) v.findViewById(R.id.Title);

            // Replace HTML entities for quotes and dash in the title
            title.setText(news.get(position).title.replace("&#171;", "\"").replace("&#187;", "\"").replace("&#8212;", "-"));
            // The date is shown as the plain string stored on the news entry.
            date = (TextView) v.findViewById(R.id.Date);
            date.setText(news.get(position).date);
            return v;
        }

    }

}
