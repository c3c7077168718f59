/*
 * Shows wallpapers as image tiles in a RecyclerView, drawing from list when catName is "animal"
 * and from favoritList when it is "wishlist". A tap on any tile opens ZoomIn with the tile's index
 * and the same catName, so the pager there can start on that wallpaper. For any other catName the
 * count comes from favoritList, but no image is loaded into the tiles.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;
import evletec.animal.wallpaper.R;
import evletec.animal.wallpaper.ZoomIn;

public class Adaptor_AnimalView extends RecyclerView.Adapter<Adaptor_AnimalView.Dataholder> {
    private List<ModelData_AnimallWallpaper> list = new ArrayList<>();
    private List<ModelData_AnimallWallpaper> favoritList = new ArrayList<>();
    Context activity;
    /**
     * The exact strings "animal" and "wishlist" pick the source list; it must be non-null, as
     * equals is called on it.
     */
    String catName;

    public Adaptor_AnimalView(Context activity, List<ModelData_AnimallWallpaper> list, List<ModelData_AnimallWallpaper> favoritList, String catName) {
        this.activity = activity;
        this.list = list;
        this.catName = catName;
        this.favoritList = favoritList;
    }

    @NonNull
    @Override
    public Dataholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_wallpaperview,parent,false);

        return new Dataholder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Dataholder holder, int position) {
        // Each branch indexes its own list by position, which stays in range only because
        // getItemCount counts that same list.
        if (catName.equals("animal")) {
            // individual data set

                try {
                    // Until the image loads Glide shows the app logo; a thrown exception is logged
                    // under "Fail-" and the tile stays as it was.
                    Glide.with(activity).load(Uri.parse(list.get(position).getImg_url()))
                            .placeholder(R.drawable.logo_512x512)
                            .into(holder.idImage_TIV);
                    setAnimation(holder.itemView, position);
                } catch (Exception e) {
                    Log.e("Fail-", "onBindViewHolder: " + e.getMessage());
                }
            }else if (catName.equals("wishlist")){
            try {
                Glide.with(activity).load(Uri.parse(favoritList.get(position).getImg_url()))
                        .placeholder(R.drawable.logo_512x512)
                        .into(holder.idImage_TIV);
                setAnimation(holder.itemView, position);
            } catch (Exception e) {
                Log.e("Fail-", "onBindViewHolder: " + e.getMessage());
            }

        }

        // for every single click
        holder.idImage_TIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is captured at bind time; ZoomIn passes it to setCurrentItem to open on
                // the tapped wallpaper.
                Intent intent = new Intent(activity , ZoomIn.class);
                intent.putExtra("position",position);
                intent.putExtra("catName",catName);

                activity .startActivity(intent);
            }
        });

    }

    /**
     * Any catName other than "animal" counts favoritList, so "wishlist" with three favourites
     * yields 3 tiles.
     */
    @Override
    public int getItemCount() {
        //returnListSize
        if (catName.equals("animal")) {
            int size = list.size();
            Log.e("listSize", "getItemCount: "+size );
            return size;
        }else {
            int size = favoritList.size();
            Log.e("listSize", "getItemCount: "+size );
            return size;
        }

    }
    public static class Dataholder extends RecyclerView.ViewHolder {
        private final ImageView idImage_TIV;

        public Dataholder(@NonNull View itemView) {
            super(itemView);
            idImage_TIV = itemView.findViewById(R.id.idImage_TIV);


        }
    }


    //for setAnimation
    public void setAnimation(View view, int position) {
        // Reloads and runs the zoomin animation on the tile at each bind.
        Animation animation = AnimationUtils.loadAnimation(activity,R.anim.zoomin);
        view.startAnimation(animation);
    }
}
