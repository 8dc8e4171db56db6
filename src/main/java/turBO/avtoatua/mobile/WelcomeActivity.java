package turBO.avtoatua.mobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import turBO.avtoatua.mobile.content.Category;
import turBO.avtoatua.mobile.content.LocalArchive;
import turBO.avtoatua.mobile.content.MarkCollection;
import turBO.avtoatua.mobile.content.ModelCollection;
import turBO.avtoatua.mobile.content.ModelData;
import turBO.avtoatua.mobile.db.DBHelper;
import turBO.avtoatua.mobile.db.MyFirebaseInstanceId;
import turBO.avtoatua.mobile.webapi.HttpClient;
import turBO.avtoatua.mobile.webapi.WebApi;

/**
 * Splash screen. Each onStart fills the shared static catalogues, may schedule a news download,
 * then moves on to ItemListActivity and finishes itself.
 */
public class WelcomeActivity extends Activity
{

    ImageView imageView;

    String fileUri;
    /**
     * Set in movingForward before UpdateTask can start; the task reads it in each step.
     */
    boolean isOnline;
    Boolean isLoading = false;

    ProgressDialog progress;
    /**
     * Opens ItemListActivity and finishes this screen. Online with an update due, the update task
     * runs it when it is done; otherwise it runs 100 ms after the start.
     */
    Runnable handOver;

    String todayDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        movingForward();
    }

    /**
     * Runs on every onStart. The static collections below only append, so they are emptied first:
     * a start in a process that is still alive fills them afresh instead of adding a second copy.
     */
    private void movingForward()
    {
        imageView = (ImageView) findViewById(R.id.imageView);

        Category.clearCategories();
        MarkCollection.Marks.clear();
        ModelCollection.Models.clear();
        ModelData.addModels();
        MarkCollection.Init();
        ModelCollection.Init();

        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                startActivity(new Intent(WelcomeActivity.this, ItemListActivity.class));

            }
        });

        // StrictMode exists from API 9. permitAll lets the database work below run on the main
        // thread.
        if (Build.VERSION.SDK_INT > 8)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Must come before the branch below: it reads the stored date and sets todayDate.
        boolean isNeedUpdate = isNeedUpdate();

        Intent mainService = new Intent(this, MyFirebaseInstanceId.class);
        startService(mainService);

        // Fixed categories take categoryIds 0–12. Entries added later from the database follow
        // them in list order.
        Category.addCategory(0,getResources().getString(R.string.menu_cars));
        Category.addCategory(1,getResources().getString(R.string.menu_passenger));
        Category.addCategory(2,getResources().getString(R.string.menu_cargo));
        Category.addCategory(3,getResources().getString(R.string.brands));

        Category.addCategory(4,getResources().getString(R.string.news));
        Category.addCategory(5,getResources().getString(R.string.menu_urban));
        Category.addCategory(6,getResources().getString(R.string.menu_buses)); //автобусы
        Category.addCategory(7,getResources().getString(R.string.menu_troleybuses));
        Category.addCategory(8,getResources().getString(R.string.menu_trams));
        Category.addCategory(9,getResources().getString(R.string.menu_urban_news));
        Category.addCategory(10,getResources().getString(R.string.menu_mocycles));
        Category.addCategory(11,getResources().getString(R.string.menu_moto));
        Category.addCategory(12,getResources().getString(R.string.menu_trains));

        isOnline = WebApi.isOnline(getApplication());

        ArrayList<Category.CategoryItem> cat_items;

        //если есть онлайн и требуется обновление
        if (isOnline && isNeedUpdate)
        {
            //при открытии активити делаем запросы к сайту

            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    new UpdateTask().execute();
                }
            };
            handler.postDelayed(r, 500);
        }
        //если нет онлайна или не требуется обновление, то грузим оффлайн данные
        else
        {
            // Offline, the task only tells when nothing has been stored yet; it runs before the
            // bundled data is imported below.
            if (!isOnline) new UpdateTask().execute();
            //здесь напрямую ГРУЗИТ данные, а не через обращение к сайту
            cat_items = DBHelper.GET_CATEGORIES(Config.trainsCategoryId, this);
            for (int i = 0; i < cat_items.size(); i++)
            {
                Category.addCategory(cat_items.get(i).categoryId, cat_items.get(i).title);
            }

            // The extra entry's categoryId is the list size before it is added. For example, 13
            // fixed plus 5 database entries gives categoryId 18.
            Category.addCategory(Category.getCount(), "Ж/Д новости СНГ");
        }

        // Runs in both branches, so the bundled asset data is loaded even when online.
        LocalArchive.SET_LOCAL_DATA(getApplicationContext());

        Handler handler = new Handler();
        handOver = new Runnable() {
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this, ItemListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // this finish() method is used for destroying current activity
                finish();
            }
        };
        // An update shows its progress dialog on this screen, so it hands over when it is done.
        if (!(isOnline && isNeedUpdate)) handler.postDelayed(handOver, 100);
    }

    //сохранение картинки с новостной
    public void SaveImage(String url, int media_id)
    {
        // Asynchronous: this returns at once, and the file is written later in onResourceReady, if
        // it is written at all.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            File path = new File(getApplication().getFilesDir().toString() + Config.media_path);
                            Log.w("PARS", path + " " + url);
                            if (!path.exists())
                            {
                                path.mkdirs();
                            }
                            // One file per media id. A later save with the same id overwrites it.
                            // fileUri holds only the most recently written path.
                            fileUri = path.getAbsolutePath() + File.separator + media_id +".jpg";

                            try (FileOutputStream out = new FileOutputStream(fileUri)) {
                                // Quality 100 is the highest JPEG setting the compressor accepts.
                                resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                            }
                            // Marked only once its file is written, so a failed save is fetched
                            // again at the next update.
                            DBHelper.SET_MEDIA_DOWNLOAD_STATUS(getApplicationContext(), media_id);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private boolean isPrivacyPreferenceAcceped()
    {
        SharedPreferences sp;
        sp = getSharedPreferences(Config.settingsKeys.MY_PREFS_NAME, MODE_PRIVATE);
        return sp.getBoolean(Config.settingsKeys.ACCEPT_PRIVACY_POLICY, false);
    }

    //если прошло шесть дней и больше, обновляем
    public boolean isNeedUpdate()
    {
        // Config.lastUpdateDate is the fallback when no date has been saved yet.
        String update_date = Config.lastUpdateDate;
        SharedPreferences shared_prefs;
        shared_prefs = getApplicationContext().getSharedPreferences(Config.settingsKeys.MY_PREFS_NAME, MODE_PRIVATE);

        try
        {
            update_date = shared_prefs.getString(Config.settingsKeys.UPDATE_DATE, Config.lastUpdateDate);
            Config.lastUpdateDate = update_date;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Stays 6 if the stored date cannot be parsed, so a bad or missing date forces an update.
        long days = 6; //кол-во дней
        SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd");
        Date today_date = new Date();
        todayDate= date_format.format(today_date);
        try {
            Date update_date_d = new SimpleDateFormat("yyyy-MM-dd").parse(update_date);
            long diff = today_date.getTime() - update_date_d.getTime();
            // 1000*60*60*24 = 86,400,000 ms, which fits in an int. The division truncates, so 5
            // days 23 hours counts as 5.
            days = (diff / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int nNumInfoItems = DBHelper.GET_DB_num_rows(this.getApplication());
        Log.v(">>>> DT2",""+(days < 6) + " | " + (nNumInfoItems > 0) );
        // An update is also forced when the database has no rows, whatever the date.
        return days >= 6 || nNumInfoItems<= 0;
    }

    //сохранение даты
    public void savePrefs()
    {
        SharedPreferences sp;
        // Same preferences file as isNeedUpdate reads.
        sp = getSharedPreferences(Config.settingsKeys.MY_PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        ed.putString(Config.settingsKeys.UPDATE_DATE, Config.lastUpdateDate);
        // apply() writes to disk asynchronously, but the in-memory value is visible to later reads
        // at once.
        ed.apply();
    }


    /**
     * onPreExecute shows the progress dialog online, or the offline notice. The news download and
     * its database work run in doInBackground, which then waits; onPostExecute dismisses the
     * dialog and hands over to ItemListActivity.
     */
    private class UpdateTask extends AsyncTask<Void, Integer, Void>
    {
        private ProgressDialog dialog2;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            DBHelper dbh = new DBHelper(getApplication());
            dbh.getWritableDatabase();
            dbh.close();

            if (isOnline)
            {
                progress = new ProgressDialog(WelcomeActivity.this);
                progress.setTitle(R.string.loading);
                getResources().getConfiguration().locale = new Locale("pl");

                progress.setMessage(getString(R.string.loading_descr));
                progress.setCancelable(false);
                progress.show(); // Display Progress Dialog
            }
            else
            {
                //если нет ничего загруженного еще
                int nNumInfoItems = DBHelper.GET_DB_num_rows(getApplication());

                // The offline notice appears only when nothing has been stored yet.
                if (nNumInfoItems < 1) WebApi.noConnectionNotification(getApplication());

            }
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            try
            {
                if (isOnline)
                {
                    // Both the "news" and "medias" arrays must be present, or JSONException skips
                    // everything after this point.
                    String response = HttpClient.getContent(Config.urls.getNews);
                    JSONObject newsJson = new JSONObject(response);

                    WebApi.getNewsPosts(newsJson.getJSONArray("news"), getApplication());
                    WebApi.getMedias(newsJson.getJSONArray("medias"), getApplication());
                    Config.todayNewsLoaded = true;
                    // The date is stored once the news are in, so a failed update is tried again
                    // at the next start.
                    Config.lastUpdateDate = todayDate;
                    savePrefs();

                    String path;
                    JSONArray data = newsJson.getJSONArray("medias");
                    for(int i =0; i< data.length(); i++) {
                        int id = data.getJSONObject(i).getInt("id");
                        //если новость не скачана
                        if (!DBHelper.IF_MEDIA_DOWNLOADED(id, getApplication()))
                        {
                            String title = data.getJSONObject(i).getString("title");
                            String thumb = data.getJSONObject(i).getString("thumbnail");
                            Log.w("PARSE_JSX URL",thumb);

                            // The title must contain '/'. Everything after its last '/' is
                            // dropped, so "a/b/c" gives "a/b". Without a '/', substring throws
                            // StringIndexOutOfBoundsException, which the catch below does not
                            // handle.
                            path = "http://vehicle-catalog.example/wp-content/uploads/" + title.substring(0, title.lastIndexOf("/")) + "/" + thumb;
                            Log.w("PARSE_JSX URL",path);
                            Glide.with(getApplicationContext())
                                    .load(path)
                                    .apply(RequestOptions.circleCropTransform());

                            // SaveImage only queues the load; it marks the media downloaded once
                            // the file is written.
                            SaveImage(path, id);
                        }
                    }
                }
            }
            catch (IOException | JSONException e) {
                Log.e("IOException", ""+e.getMessage());
            }
            // 60 steps of 100 ms is about 6 seconds. Progress values 1–60 are published, and
            // onProgressUpdate does nothing with them.
            for(int i=1;i<=60; i++)
            {
                SystemClock.sleep(100);
                publishProgress(i);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A screen rotated meanwhile has lost the dialog's window, and the new screen hands
            // over itself.
            if (isOnline && !isDestroyed())
            {
                progress.dismiss();
                handOver.run();
            }
        }
    }
}
