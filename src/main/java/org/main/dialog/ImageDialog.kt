/*
 * Shows a centered, untitled dialog that lists items as images in a RecyclerView; tapping an image
 * opens its web_path through AdCooldown. setData parses one JSON string twice: into gameInfo for
 * click lookups, and through Gson into PictureBean rows for the adapter. Both come from the same
 * array, so a row position picks the matching gameInfo element. Empty, "[]" or unparsable input
 * dismisses the dialog.
 */
package org.main.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tl.Billiard3D.R
import org.json.JSONArray
import org.json.JSONObject
import org.main.AdCooldown

class ImageDialog  (context: Context) : Dialog(context) {
    private lateinit var rv:RecyclerView
    private lateinit var imgClose:ImageView
    private var btnNext: Button? = null
    private lateinit var gameInfo:JSONArray
    private var imageAdapter: ImageAdapter? = null
    private var data:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_guess_you_like)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val config: Configuration = context.resources.configuration // 获取屏幕配置信息
        val dialogWindow = window!!
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        // Only portrait stretches the window to full width; landscape keeps the layout's own
        // width.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度尽可能大的显示
        }
        dialogWindow.attributes = lp
        rv=findViewById(R.id.rv)
        rv.addItemDecoration(SpaceItemDecoration(8))
        imgClose=findViewById(R.id.imgClose)
        imgClose.setOnClickListener {
            dismiss()
        }
        if (imageAdapter == null) {
            imageAdapter = ImageAdapter()
            imageAdapter!!.bindToRecyclerView(rv)
            imageAdapter!!.onItemChildClickListener =
                     BaseQuickAdapter.OnItemChildClickListener { _: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View, position: Int ->
                       try {
                           // position indexes gameInfo, which holds the same elements in the same
                           // order as the adapter list. Any failure, such as a missing web_path
                           // key, is swallowed silently.
                           val obj = JSONObject(gameInfo[position].toString())
                           AdCooldown.getInstance().openWebPath(obj.getString("web_path"))
                       }catch (e:Exception){

                       }
                    }
        }
    }

    fun setData(dataString: String) {
        Log.d("datadata:", "datadata: $dataString")
       try {
           // show() runs first so that onCreate has already built and bound the adapter before
           // setNewData is called below.
           show()
           this.data=dataString
           if (dataString.isNullOrEmpty()||dataString=="[]") {
               dismiss()
           }
           gameInfo =  JSONArray(dataString)
           val gson= Gson()
           val  gameList: Array<PictureBean>? =
               gson.fromJson(this.data, Array<PictureBean>::class.java)
           var list = mutableListOf<PictureBean>()
           for (item in gameList!!) {
               list.add(item)
           }
           Log.d("datadata:", "datadata: $list")
           imageAdapter?.setNewData(list)
       }catch (e:Exception){
           // Malformed JSON, or a null Gson result, lands here and hides the dialog.
           dismiss()
       }
    }
}
