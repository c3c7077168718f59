/*
 * Drives a RecyclerView of image tiles whose data source and tap target switch on catName. When
 * catName is anything but "wishlist", each row shows a category name and image from list_category,
 * and a tap opens MainActivity with that category's animal name. In "wishlist" mode rows show
 * favourite images from favoritList, and a tap opens ZoomIn at the tapped index. getItemCount and
 * onBindViewHolder must agree on the source list, so both test catName the same way. catName must
 * be non-null, since every path calls equals on it.
 */
package evletec.animal.wallpaper.Adaptors;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import evletec.animal.wallpaper.AnimalCategory;
import evletec.animal.wallpaper.MainActivity;
import evletec.animal.wallpaper.ModelData.ModelData_AnimalCategory;
import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;
import evletec.animal.wallpaper.R;
import evletec.animal.wallpaper.ZoomIn;

/**
 * Grid of animal categories. In "wishlist" mode the row count, images and taps come from
 * favoritList instead of list_category.
 */
public class Adaptor_AnimalCategory extends RecyclerView.Adapter<Adaptor_AnimalCategory.Dataholder> {
    /**
     * Category rows shown outside wishlist mode; its size is the item count there.
     */
    private  List<ModelData_AnimalCategory> list_category;
    private List<ModelData_AnimallWallpaper> list = new ArrayList<>();
    /**
     * Favourite wallpapers used only in wishlist mode, both for the count and for each row's
     * image.
     */
    private List<ModelData_AnimallWallpaper> favoritList = new ArrayList<>();
    private int check;

    Context activity;
    /**
     * Mode switch: the exact string "wishlist" selects favoritList, and any other value selects
     * list_category.
     */
    String catName;

    /**
     * Keeps the caller's lists by reference rather than copying them.
     */
    public Adaptor_AnimalCategory(AnimalCategory activity, List<ModelData_AnimalCategory> list_category, List<ModelData_AnimallWallpaper> list,List<ModelData_AnimallWallpaper> favoritList, String catName) {
        this.activity = activity;
        this.list = list;
        this.list_category = list_category;
        this.catName = catName;
        this.favoritList = favoritList;
    }

    @NonNull
    @Override
    public Dataholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false, as RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_category_view,parent,false);

        return new Dataholder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Dataholder holder, int position) {



            // individual data set
        if (!catName.equals("wishlist")) {
            // With an empty category list getItemCount returns 0, so no row is bound in this mode.
            if (list_category.size() > 0) {
                for (int i = 0; i < list_category.size(); i++) {
                    holder.idCategory_TextView.setText(list_category.get(position).getAnimal_name());
                    try {
                        // Glide shows the logo until the URL image arrives; any exception here is
                        // logged under "Fail-" and the row keeps whatever it had.
                        Glide.with(activity).load(Uri.parse(list_category.get(position).getImg_url()))
                                .placeholder(R.drawable.logo_512x512)
                                .into(holder.idImage_TIV);
                        setAnimation(holder.itemView, position);
                    } catch (Exception e) {
                        Log.e("Fail-", "onBindViewHolder: " + e.getMessage());
                    }
                }
            }

        }else {
            // Wishlist rows set only the image, not the category text.
            if (favoritList.size()>0){
                try {
                    Glide.with(activity).load(Uri.parse(favoritList.get(position).getImg_url()))
                            .placeholder(R.drawable.logo_512x512)
                            .into(holder.idImage_TIV);
                    setAnimation(holder.itemView, position);
                } catch (Exception e) {
                    Log.e("Fail-", "onBindViewHolder: " + e.getMessage());
                }
            }
        }
        // for every single click
        holder.idImage_TIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position passed to this bind, so a tap uses the index
                // the row had when it was last bound.
                Intent intent;
                if (catName.equals("wishlist")) {
                    // A wishlist row is a favourite wallpaper: it opens in the favourites pager,
                    // as a row of the favourites grid does.
                    intent = new Intent(activity, ZoomIn.class);
                    // ZoomIn reads "position" as its starting page and "catName" to pick the
                    // favourites title for its pager.
                    intent.putExtra("position", position);
                    intent.putExtra("catName", catName);
                } else {
                    intent = new Intent(activity, MainActivity.class);
                    // MainActivity receives the category's animal name under "animalName".
                    intent.putExtra("animalName", list_category.get(position).getAnimal_name());
                }
                activity .startActivity(intent);
            }
        });


    }

    /**
     * Returns the size of the list for the current mode and logs it under "listSize" each time it
     * is asked.
     */
    @Override
    public int getItemCount() {
        //returnListSize
        if (!catName.equals("wishlist")) {
            int size = list_category.size();
            Log.e("listSize", "getItemCount: "+size );
            return size;
        }else {
            int size = favoritList.size();
            Log.e("listSize", "getItemCount: "+size );
            return size;
        }

    }
    /**
     * Caches the row's image and name views found in item_category_view.
     */
    public static class Dataholder extends RecyclerView.ViewHolder {
        private final ImageView idImage_TIV;
        private final TextView idCategory_TextView;

        public Dataholder(@NonNull View itemView) {
            super(itemView);
            idImage_TIV = itemView.findViewById(R.id.idImage_TIV);
            idCategory_TextView = itemView.findViewById(R.id.idCategory_TextView);

        }
    }


    //for setAnimation
    public void setAnimation(View view, int position) {
        // Loads the zoomin animation afresh and plays it on the whole row at every bind, so rows
        // animate again when they are rebound while scrolling.
        Animation animation = AnimationUtils.loadAnimation(activity,R.anim.zoomin);
        view.startAnimation(animation);
    }
}
