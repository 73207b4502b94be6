package org.main.dialog

/**
 * Holds each item's icon source, web path and name, parsed from JSON by Gson.
 */
data class PictureBean(var icon:String,var web_path:String,var name:String)
