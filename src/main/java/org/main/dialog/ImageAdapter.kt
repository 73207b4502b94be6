/*
 * Binds PictureBean items into RecyclerView rows that each hold one image. Each row sizes its
 * ImageView square: 110 dp in portrait, 80 dp otherwise. It loads the icon through Glide with a
 * center crop and 15 px rounded corners. It registers the image as a child-click target, so taps
 * reach the hosting dialog's item-child listener. dip2px converts dp to whole pixels for the
 * sizing.
 */
package org.main.dialog

import android.content.Context
import android.content.res.Configuration
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tl.Billiard3D.R

class ImageAdapter(layoutResId: Int = R.layout.item_guess_you_like) :
    BaseQuickAdapter<PictureBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: PictureBean) {
        try {
            if(helper.itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                helper.getView<ImageView>(R.id.imgView).layoutParams.width= dip2px(helper.itemView.context,110f)
                helper.getView<ImageView>(R.id.imgView).layoutParams.height=dip2px(helper.itemView.context,110f)
            }else {
                helper.getView<ImageView>(R.id.imgView).layoutParams.width= dip2px(helper.itemView.context,80f)
                helper.getView<ImageView>(R.id.imgView).layoutParams.height=dip2px(helper.itemView.context,80f)
            }
            Glide.with(helper.itemView.context)
            .load(item.icon)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(15)
                )
            )
            .into(helper.getView<ImageView>(R.id.imgView))
        helper.addOnClickListener(R.id.imgView)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

 fun dip2px(context: Context, dpValue: Float): Int {

    val scale = context.resources.displayMetrics.density

    // Adding 0.5 before truncating rounds to the nearest pixel: 110 dp at density 2.75 gives 302.5
    // + 0.5, so 303 px.
    return (dpValue * scale + 0.5f).toInt()

}
