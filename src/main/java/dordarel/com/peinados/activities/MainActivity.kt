/*
 * Shows FragmentoPremium as a dialog only on first creation, so a restored activity never stacks a
 * second copy.
 */
package dordarel.com.peinados.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dordarel.com.peinados.fragments.FragmentoPremium

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Al recrearse, el dialog ya está
        if (savedInstanceState == null) FragmentoPremium().show(supportFragmentManager, null)
    }
}
