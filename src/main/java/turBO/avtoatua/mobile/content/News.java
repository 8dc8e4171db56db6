/*
 * Holds one news post and its media; if_downloaded starts false and media_id starts at 0.
 */
package turBO.avtoatua.mobile.content;

public class News
{
    public String date;
    public int post_id;
    public String title;
    public String content;
    public String category;
    public String media_url;
    public boolean if_downloaded;
    public int media_id;
}
