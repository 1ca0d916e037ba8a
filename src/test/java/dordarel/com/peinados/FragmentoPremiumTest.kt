/*
 * Robolectric tests seed the billing store, start MainActivity and check its single fragment: with
 * "premium" the buy button shows the price and starts that SKU's flow; without it, the label stays
 * "Premium" and closing hides the dialog.
 */
package dordarel.com.peinados

import android.view.View
import android.widget.Button
import com.android.billingclient.api.*
import dordarel.com.peinados.activities.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.setupActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class FragmentoPremiumTest {
    private fun abrir(vararg productos: SkuDetails): View {
        // The store is shared, so it is cleared first to keep products from an earlier test out.
        BillingClient.store.run { clear(); addAll(productos) }
        return setupActivity(MainActivity::class.java).supportFragmentManager.fragments.single().requireView()
    }

    @Test
    fun precioYCompra() {
        val boton = abrir(SkuDetails("premium", "3")).findViewById<Button>(R.id.button_comprar_premium)
        assertEquals("3", boton.text)
        boton.performClick()
        assertEquals("premium", BillingClient.lastFlowSku)
    }

    @Test
    fun sinPremiumNoHayPrecioYCierra() {
        val dialogo = abrir(SkuDetails("otro", "1"))
        assertEquals("Premium", dialogo.findViewById<Button>(R.id.button_comprar_premium).text)
        dialogo.findViewById<View>(R.id.iv_cerrar_dialog).performClick()
        // Dismissal is committed asynchronously, so the main looper is drained before checking
        // visibility.
        idleMainLooper()
        assertFalse(dialogo.isShown)
    }
}
