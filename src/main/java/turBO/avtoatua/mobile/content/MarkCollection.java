/*
 * Keeps one process-wide list of brands: addMark appends an entry with the next id, and Init
 * appends the fixed set.
 */
package turBO.avtoatua.mobile.content;

import java.util.ArrayList;
import java.util.List;

public class MarkCollection
{
    public static List<Mark> Marks = new ArrayList<>();

    public static void addMark(String name,
                               String description,
                               String logo_src,
                               boolean disabled)
    {
        Mark mark = new Mark();

        // ids are 1-based and follow the list size, so after a clear the numbering starts at 1
        // again.
        mark.id = Marks.size() + 1;
        mark.name = name;
        mark.description = description;
        mark.logo_src = logo_src;
        mark.disabled = disabled;

        Marks.add(mark);
    }

    //добавление Марок
    public static void Init()
    {
        // Appends 24 brands in a fixed order, each with an empty description and logo, and only
        // two are disabled. Init does not clear the list, so a second call adds a copy whose ids
        // run on from 25.
        addMark("БелАЗ","","",false);
        addMark("Богдан","","",false);
        addMark("ВАЗ","","",false);
        addMark("ГАЗ","","",false);
        addMark("ГолАЗ","","",true);
        addMark("ЗАЗ","","",false);
        addMark("ЗиЛ","","",false);
        addMark("ЗиУ","","",false);
        addMark("ЕрАЗ","","",false);
        addMark("ИжАвто","","",false);
        addMark("КАвЗ","","",false);
        addMark("K\u0410\u0417","","",false);
        addMark("КамАЗ","","",false);
        addMark("КрАЗ","","",false);
        addMark("ЛАЗ","","",false);
        addMark("ЛиАЗ","","",false);
        addMark("ЛуАЗ","","",false);
        addMark("МАЗ","","",false);
        addMark("Москвич (АЗЛК)","","",false);
        addMark("ПАЗ","","",false);
        addMark("РАФ","","",false);
        addMark("УАЗ","","",false);
        addMark("УрАЛ","","",false);
        addMark("Электрон","","",true);
    }



}
