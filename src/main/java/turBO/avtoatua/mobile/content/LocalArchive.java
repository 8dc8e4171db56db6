/*
 * Imports the data bundled in the app's assets by reading each JSON file and passing it, with the
 * context, to the matching WebApi method.
 */
package turBO.avtoatua.mobile.content;

import android.content.Context;

import turBO.avtoatua.mobile.Config;
import turBO.avtoatua.mobile.dummy.Utils;
import turBO.avtoatua.mobile.webapi.WebApi;

public class LocalArchive
{
    public static void SET_LOCAL_DATA(Context context)
    {
        // перенесение все из assets
        WebApi.getCategories(Utils.getAssetJsonData(context,"categories.json"), context);
        WebApi.getProducers(Utils.getAssetJsonData(context, "producers.json"), context);
        // Models alone take a page argument, here Config.MODELS_PAGE_1.
        WebApi.getModels(Utils.getAssetJsonData(context,"models.json"), context, Config.MODELS_PAGE_1);
        WebApi.getModifications(Utils.getAssetJsonData(context,"modifications.json"), context);

        WebApi.getTrains(Utils.getAssetJsonData(context,"trains.json"), context);
        WebApi.getTrams(Utils.getAssetJsonData(context,"trams.json"), context);
        WebApi.getTrucks(Utils.getAssetJsonData(context,"engines.json"), context);

    }
}
