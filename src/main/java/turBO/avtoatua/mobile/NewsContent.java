/*
 * Displays one news item as generated HTML in a WebView. Other screens pass title, date, content
 * and media data through static setters before starting it, and onCreate reads those fields. When
 * media_id is below 1, onCreate fills the fields with placeholder values and starts ProgressTask,
 * which fetches one post as JSON from a REST endpoint for the configured category. PARSE_JSON then
 * rebuilds the page from that post on the worker thread and posts the WebView load back to the
 * view's thread. Plain text passes through escapeText and markup through cleanMarkup before it
 * goes into the page.
 */
package turBO.avtoatua.mobile;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public class NewsContent extends Activity {

    /**
     * Static, so values set before the activity starts reach its onCreate and persist between
     * openings until overwritten.
     */
    static String title,date_news,content,media_url;
    static int media_id;
    String html="";
    WebView wv; String mimeType,encoding;

    static public  void set_content(String text) {
        content=text;
    }

    static public  void set_title(String text) {
        title=text;
    }

    static public  void set_date(String date) {
        date_news=date;
    }

    static public  void set_media(int id) {
        media_id=id;
    }

    static public  void set_media_url(String url) {
        media_url=url;
    }

    /**
     * String.valueOf turns null into the text null; htmlEncode escapes angle brackets, ampersands
     * and quote characters, which keeps a value such as media_url inside the single-quoted src
     * attribute.
     */
    private static String escapeText(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Jsoup's relaxed whitelist keeps common formatting tags and drops other tags and attributes;
     * class is also kept on every tag, so rules such as .wp-block-image in the page's style block
     * can still match.
     */
    private static String cleanMarkup(String markup) {
        return Jsoup.clean(String.valueOf(markup), Whitelist.relaxed().addAttributes(":all", "class"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_content);

        // A media_id below 1, including the static default of 0, makes the screen reset its fields
        // to the notification body, today's date as yyyy-MM-dd and a loading message, then start
        // the download.
        if(media_id<1){
            title=(Config.notifBody!=null)?Config.notifBody:"";
            date_news=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            media_url="media_url";
            content="Загрузка... Подождите...";
            // Category 0 is replaced by 100 before the request URL is built, and per_page=1 asks
            // for a single post.
            if(Config.notifCategoryId==0)Config.notifCategoryId=100;
            new ProgressTask().execute("http://news-site.example/wp-json/wp/v2/posts/?categories="+Config.notifCategoryId+"&per_page=1");
        }

        String img="";
        // The image block is added only with a positive media_id and a non-empty media_url, so the
        // placeholder media_url set above never produces an image.
        if(media_id >0 && !"".equals(media_url)) {
            img="<div>" +
                    "<img width='67%' style='margin: 0 14%;max-height: 380px;' src='"+escapeText(media_url)+"' />" +
                    "</div>";
        }

        Log.w("NEWSS", media_id+" "+media_url+" "+img);

        // The page is loaded first from the current field values; when a download was started,
        // PARSE_JSON later replaces it.
        html="<style>" +
                ".wp-block-image img {width: 99%; padding: 0; margin:0;}" +
                "</style>"+
                "<h1 style='color:red;'>"+escapeText(title)+"</h1>" +
                "<SUP style='color:green;'>"+escapeText(date_news)+"</SUP><br>"+
                img+
                "<p style='font-size:16px;'>"+cleanMarkup(content)+"</p>"+
                "<br><br>";

        wv=(WebView)findViewById(R.id.webview);
        mimeType = "text/html";
        encoding = "UTF-8";
        wv.loadDataWithBaseURL("", html, mimeType, encoding, "");
        Log.w("NEWSS", html);
        Button btn_cancel2 = (Button) findViewById(R.id.btn_cancel2);
        btn_cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             NewsContent.this.finish();
            }
        });

    }

    /**
     * Reads only the first element of the JSON array: title.rendered, content.rendered and date.
     * It is called from ProgressTask's worker thread, so the WebView load is posted to the view's
     * own thread. An empty array or an unparsable date throws outside the inner catch, so the
     * outer catch logs it and the page stays as it was.
     */
    public void PARSE_JSON(String aJsonString) {
        try {
            JSONArray jsonArray = new JSONArray(aJsonString);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            try {
                title= jsonObject.getJSONObject("title").getString("rendered");
                String postContent= jsonObject.getJSONObject("content").getString("rendered");

                date_news=jsonObject.getString("date");
                SimpleDateFormat ft =    new SimpleDateFormat ("yyyy-MM-dd");
                // The post's date, e.g. "2026-12-06T18:00:00", shows as "2026-12-06".
                date_news= ft.format(ft.parse(date_news));

                // Strip shortcodes like [caption]
                postContent=postContent.replaceAll("\\[.*?]","");
                // The lazy pattern has removed each bracketed run separately, so [caption
                // id=1]Text[/caption] leaves Text; a bracket pair split across lines stays,
                // because the dot does not match a newline. The title goes through cleanMarkup,
                // not escapeText, so markup in the rendered title is kept.
                html="<h1 style='color:red;'>"+ cleanMarkup(title) +"</h1>" +
                        "<SUP style='color:green;'>"+ escapeText(date_news) +"</SUP><br>"+
                        "<p style='font-size:16px;'>"+ cleanMarkup(postContent) +"</p>"+
                        "<br><br><br>";

                wv=(WebView)findViewById(R.id.webview);
                mimeType = "text/html";
                encoding = "UTF-8";
                wv.post(new Runnable() {
                    @Override
                    public void run() {
                        wv.loadDataWithBaseURL("", html, mimeType, encoding, "");
                    }
                });

            } catch (JSONException e) {
                Log.v("-->1234 News","ERRRRRRRRRRRR");
            }

        } catch (Throwable t) {
            Log.v("---->TAGX EE", t.getMessage());
        }
    }


    /**
     * Fetches the given URL on a worker thread and parses the result there; onPostExecute does
     * nothing with the returned string.
     */
    private class ProgressTask extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... urls) {
            String url = urls[0];
            String aResponse ="";
            try {
                aResponse = getContent(url);
                PARSE_JSON(aResponse);
            } catch (IOException e) {
                // A failed request returns the exception message instead of a body and skips
                // parsing, so the loading page remains.
                aResponse = e.getMessage();
                Log.v("--> TAGX ERR", e.getMessage());
            }
            return aResponse;
        }

        protected void onPostExecute(String result) {
        }

        /**
         * Issues a GET with a 10-second read timeout and returns the whole body, each line
         * followed by a single newline, the last line included. An error status surfaces as an
         * IOException from getInputStream, and the finally block closes the reader whenever it was
         * opened.
         */
        private String getContent(String aUrlString) throws IOException {
            BufferedReader aReader = null;
            try {
                URL url = new URL(aUrlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();

                aReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuilder aBuf = new StringBuilder();

                String line = null;
                while ((line = aReader.readLine()) != null) {
                    aBuf.append(line + "\n");
                }
                return aBuf.toString();
            } finally {
                Log.v("--> TAGX GET FIN", "");
                if (aReader != null) aReader.close();
            }
        }
    }
}
