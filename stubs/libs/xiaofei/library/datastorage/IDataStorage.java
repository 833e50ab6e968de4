// Stand-in for the DataStorage library's IDataStorage (xiaofei.library.datastorage), written from the app's calls.
package xiaofei.library.datastorage;

public interface IDataStorage {

    /** The object stored under this class and id, or null when none is. */
    <T> T load(Class<T> clazz, String id);

    /** Stores the object under its class and id, replacing what was there. */
    void storeOrUpdate(Object object, String id);
}
