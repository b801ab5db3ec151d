/*
 * Declares an empty activity that sets no layout and adds no behavior.
 */
package com.daldelin.quickdownloader2020.activity

import androidx.appcompat.app.AppCompatActivity

class RoposoActivity : AppCompatActivity() {
}
