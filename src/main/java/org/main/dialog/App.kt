/*
 * Registers the application with the utilcode Utils helper at process start.
 */
package org.main.dialog

import android.app.Application
import com.blankj.utilcode.util.Utils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this);
    }
}
