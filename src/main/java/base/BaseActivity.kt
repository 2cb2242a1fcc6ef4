package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's plain activities (splash, SportID login and registration). */
open class BaseActivity : AppCompatActivity()
