// Stand-in for the DataStorage library's DataStorageFactory (xiaofei.library.datastorage), written from the app's
// calls: objects are kept as Gson JSON in SharedPreferences, keyed by class name and id, so they outlive a restart.
package xiaofei.library.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class DataStorageFactory {

    private static final Gson GSON = new Gson();

    /** mode is the SharedPreferences mode of the store (the app passes 0, MODE_PRIVATE). */
    public static IDataStorage getInstance(Context context, int mode) {
        final SharedPreferences prefs = context.getSharedPreferences("datastorage", mode);
        return new IDataStorage() {
            @Override
            public <T> T load(Class<T> clazz, String id) {
                String json = prefs.getString(clazz.getName() + "/" + id, null);
                return json == null ? null : GSON.fromJson(json, clazz);
            }

            @Override
            public void storeOrUpdate(Object object, String id) {
                prefs.edit().putString(object.getClass().getName() + "/" + id, GSON.toJson(object)).commit();
            }
        };
    }
}
