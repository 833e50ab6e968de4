// Stand-in for youth banner 1.4's ImageLoader (com.youth.banner.loader): the app's own code puts each page's image
// (an item of Banner.setImages) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
