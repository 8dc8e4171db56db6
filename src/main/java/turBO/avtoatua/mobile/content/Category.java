/*
 * Keeps one process-wide ordered list of categories, filled by addCategory, searched by title or
 * position and emptied by clearCategories.
 */
package turBO.avtoatua.mobile.content;

import java.util.ArrayList;

public class Category
{
    public static class CategoryItem
    {
        public int id;
        public String title;
        public int categoryId;
    }

    private static ArrayList<CategoryItem> categories = new ArrayList<>();

    public static void addCategory(int categoryId, String title)
    {
        CategoryItem c = new CategoryItem();
        // id is 1-based in insertion order.
        c.id = categories.size() + 1;
        c.title = title;
        c.categoryId = categoryId;
        categories.add(c);
    }

    public static int getCategoryId(String title)
    {
        int res = 0;
        for (int i = 0; i < categories.size(); i++)
        {
            // A title matches by reference or by equals, so null finds an entry whose title is
            // null. The last match wins, and the result is 0 when nothing matches.
            if (categories.get(i).title == title || (title != null && title.equals(categories.get(i).title)))
            {
                res = categories.get(i).categoryId;
            }
        }
        return res;
    }

    public static String getTitle(int id)
    {
        // Takes a 0-based position, so the entry with id 3 is at position 2.
        return categories.get(id).title;
    }

    public static int getCount()
    {
        return categories.size();
    }

    public static void clearCategories()
    {
        categories.clear();
    }
}
