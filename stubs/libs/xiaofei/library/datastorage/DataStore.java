// Stand-in for DataStore of the DataStorage library (xiaofei.library.datastorage): the app calls
// DataStore.getInstance(context, 0) the same way as DataStorageFactory.getInstance.
package xiaofei.library.datastorage;

public class DataStore extends DataStorageFactory {
}
