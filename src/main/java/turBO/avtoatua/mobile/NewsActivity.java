/*
 * Shows a list of news items backed by a SQLite table named news, and opens a chosen item in
 * NewsContent. On creation it checks connectivity: online, it runs NewsDownloadTask; offline with
 * an empty table, it shows a centered no-connection toast. Four parallel lists hold one title,
 * date, image and URL per row at the same index. AddNewsRow appends to all four, ADD_NEWS_FROM_DB
 * fills them from the table, and FILL_NEWS_LIST attaches myAdapter, which reads titles and dates
 * by position. Each database method opens its own helper and connection and closes both before
 * returning.
 */
package turBO.avtoatua.mobile;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;

import org.jsoup.Jsoup;

import turBO.avtoatua.mobile.db.DBHelper;

public class NewsActivity extends ListActivity {

    /**
     * The four lists are parallel: index i in each belongs to the same news row, so they must grow
     * together through AddNewsRow or the adapter and click handler read mismatched entries.
     */
    ArrayList<String> mTitle = new ArrayList<String>();
    ArrayList<String> mDate = new ArrayList<String>();
    ArrayList<Integer> mImage = new ArrayList<Integer>();
    ArrayList<String> mUrl = new ArrayList<String>();
    myAdapter mAdapter;

    /**
     * Only used to reach NewsContent's static setters; a static method called through a reference
     * needs no instance behind it.
     */
    NewsContent mdAct;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.news);

        // permitAll switches off StrictMode's checks for this thread, so the database reads below
        // are not flagged.
        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The toast appears only when offline and the news table has no rows; offline with stored
        // rows, nothing is shown here.
        if(isOnline()) {
            // This task holds a progress dialog while it requests the news page off the main
            // thread, then for a fixed time.
            new NewsDownloadTask().execute();
        } else if(GET_DB_num_rows()<=0) {
            No_Connection_Msg();
        }
    }

    @Override
    public void onListItemClick(ListView parent, View v, int position, long id) {
        // The position indexes the parallel lists, so it is valid only while they hold as many
        // entries as the adapter reports.
        String title=mTitle.get(position);
        String url=mUrl.get(position);
        String date=mDate.get(position);
        // Title and date reach NewsContent through its static fields, set before startActivity so
        // its onCreate finds them; offline, the click only shows the toast.
        if(isOnline()) {
            mdAct.set_title(title);
            mdAct.set_date(date);
            startActivity(new Intent(NewsActivity.this, NewsContent.class));
        } else No_Connection_Msg();
    }

    /**
     * Runs on NewsDownloadTask's worker thread and holds a writable database open while Jsoup
     * performs a GET of site; the fetched document is not kept, and an IOException is printed so
     * the method returns normally either way.
     */
    private void Parse_site(String site) {
        Log.v("0","Parse_site " + site);
        DBHelper mDBHelper = new DBHelper(this);
        SQLiteDatabase mDb = mDBHelper.getWritableDatabase();

        try {
            Jsoup.connect(site)
                    .get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mDBHelper.close();
        mDb.close();
    }

    /**
     * Returns true when there is an active network that is connected or still connecting; no
     * active network (null) counts as offline.
     */
    public boolean isOnline() {
        Log.v("1","isOnline");
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Shows a long, centered toast with the no_connection image inserted at index 0 of its layout,
     * ahead of the text; always returns true.
     */
    public boolean No_Connection_Msg() {
        Log.v("1","No_Connection_Msg");
        Toast toast = Toast.makeText(this, "r!", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The cast assumes the toast's default view is a LinearLayout; any other view type makes
        // it throw ClassCastException.
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageResource(R.drawable.no_connection);
        /* Add image in front of the toast text */
        toastLayout.addView(imageView, 0);
        toast.show();
        return true;
    }


    /**
     * Appends one row across all four lists at once, keeping their indexes aligned; always returns
     * true.
     */
    public boolean AddNewsRow(String title2, String date2,Integer image2, String url2) {
        mTitle.add(title2);
        mDate.add(date2);
        mImage.add(image2);
        mUrl.add(url2);
        return true;
    }

    /**
     * With no rows it only shows a toast and leaves any existing adapter in place; otherwise it
     * builds a new myAdapter over the current lists.
     */
    public boolean FILL_NEWS_LIST() {
        Log.v("FILL_NEWS_LIST","List cnt="+mTitle.size());
        if(mTitle.size()<1) {
            Toast toast = Toast.makeText(this, "r!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            mAdapter = new myAdapter(this);
            setListAdapter(mAdapter);
        }
        return true;
    }

    /**
     * Returns the number of rows SQLite reports as removed from the news table.
     */
    public Integer DELETE_DB_rows() {
        DBHelper mDBHelper = new DBHelper(this);
        SQLiteDatabase mDb = mDBHelper.getWritableDatabase();

        int cnt=mDb.delete("news", "", null);
        Log.v("DELETE_DB_rows","");
        mDBHelper.close();
        mDb.close();
        return cnt;
    }

    /**
     * count(*) always yields exactly one row, so moving to the first row and reading column 0
     * gives the total, 0 for an empty table.
     */
    public Integer GET_DB_num_rows() {
        DBHelper mDBHelper = new DBHelper(this);
        SQLiteDatabase mDb = mDBHelper.getWritableDatabase();

        Cursor cur = mDb.rawQuery("SELECT count(*) FROM news", null);
        cur.moveToFirst();
        int cnt=cur.getInt(0);
        Log.v("GET_DB_num_rows","cnt="+cnt);
        cur.close();
        mDBHelper.close();
        mDb.close();
        return cnt;
    }

    public Boolean ADD_NEWS_FROM_DB() {
        DBHelper mDBHelper = new DBHelper(this);
        SQLiteDatabase mDb = mDBHelper.getWritableDatabase();

        // Column t1 is characters 9 and 10 of mydate, since SQLite substr counts from 1; for a
        // value shaped YYYY-MM-DD that is DD. Rows sort by those two characters as text,
        // descending, and t1 itself is only logged.
        String select_str="SELECT title,mydate,url_news,substr(mydate,9,2) as t1 FROM " +
                "news ORDER BY substr(mydate,9,2) DESC";
        Cursor cur_select = mDb.rawQuery(select_str, null);
        Log.v("AA3","AA3");
        if (cur_select.moveToFirst()) {
            do {
                Log.v("ADD_NEWS_FROM_DB ", "t1=" + cur_select.getString(3) + " mydate=" + cur_select.getString(1));
                // Every row gets the same unews3 drawable; the cursor columns are taken in the
                // order title, date, URL.
                AddNewsRow(cur_select.getString(0), cur_select.getString(1), R.drawable.unews3, cur_select.getString(2));
            } while (cur_select.moveToNext());
        }
        cur_select.close();
        mDBHelper.close();
        mDb.close();
        return true;
    }

    /**
     * Returns yesterday's date only for the exact mode string yesterday and today's for anything
     * else, null included, formatted as two-digit day, two-digit month and four-digit year joined
     * by dots.
     */
    public  CharSequence MY_DATE(String my_mode) {
        Date col_date;
        if("yesterday".equals(my_mode)) {

            Calendar yesterday = Calendar.getInstance();
            // Calendar.add rolls month and year as needed, so on the first of a month this gives
            // the last day of the previous month.
            yesterday.add(Calendar.DATE, -1);
            col_date = new Date(yesterday.getTimeInMillis());

            return DateFormat.format("dd.MM.yyyy", col_date);
        } else {
            Calendar today = Calendar.getInstance();
            // Adding 0 days leaves the current date unchanged.
            today.add(Calendar.DATE, 0);
            col_date = new Date(today.getTimeInMillis());

            return DateFormat.format("dd.MM.yyyy", col_date);
        }
    }

    /**
     * Returns true when at least one news row has mydate exactly equal to mdate; String.valueOf
     * turns a null argument into the text null, which is then matched literally.
     */
    public  Boolean IF_DATE_EXISTS(String mdate) {
        DBHelper mDBHelper=new DBHelper(this);
        SQLiteDatabase mDb = mDBHelper.getWritableDatabase();
        Boolean exists=false;

        Cursor c1=mDb.rawQuery("SELECT * FROM news WHERE mydate=?; ", new String[]{String.valueOf(mdate)});
        Log.v("IF_DATE_EXISTS",mdate + " getCount="+c1.getCount());
        // This branch is reached only when the query returned at least one row, so exists becomes
        // true here.
        if (c1.moveToFirst()) {
            exists = c1.getCount()<1 ? false : true;
            while (c1.moveToNext()) {
            }
        }
        c1.close();
        mDBHelper.close();
        mDb.close();
        Log.v("IF_DATE_EXISTS","existing="+exists);
        return exists;
    }


    /**
     * Performs the page request off the main thread while an indeterminate progress dialog is
     * shown.
     */
    private class NewsDownloadTask extends AsyncTask<Void, Integer, Void> {

        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before doInBackground starts; onPostExecute dismisses it.
            dialog = ProgressDialog.show(NewsActivity.this, "", "w...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Parse_site(Config.urls.getNews);
            // Sixty steps of 100 ms keep the dialog up for about six seconds after the request
            // returns; each step publishes its index, 1 to 60, which onProgressUpdate does not
            // display.
            for (int i = 1; i <= 60; i++) {
                SystemClock.sleep(100);

                this.publishProgress(i);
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
            // A screen rotated or closed meanwhile has lost the dialog's window with it.
            if (!isDestroyed()) dialog.dismiss();
        }
    }

    /**
     * Reads the activity's lists directly instead of copying them, so its row count is mTitle's
     * size at the moment of each call.
     */
    public class myAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;

        public myAdapter(Context context) {
            super();

            mLayoutInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return mTitle.size();
        }

        public Object getItem(int position) {
            // Returns the position itself, boxed, rather than a row object.
            return position;
        }

        public String getString(int position) {
            // Joins title and date as "title (date)": a title T with date D gives T (D).
            return mTitle.get(position).toString()+" ("+mDate.get(position).toString()+")";
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row view when the list supplies one and inflates item only for new
            // rows; both text views are rewritten every time, so recycled rows show no stale text.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.item, null);
            }

            TextView title = (TextView)convertView.findViewById(R.id.Title);
            title.setText(mTitle.get(position).toString());

            // Date
            TextView date = (TextView)convertView.findViewById(R.id.Date);
            date.setText(mDate.get(position).toString());

            return convertView;
        }

    }


}
