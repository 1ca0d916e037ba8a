/*
 * Shows the premium purchase offer as a title-less dialog with a transparent background. A
 * BillingViewModel is obtained in onCreate, before onViewCreated reads it. The view then observes
 * that model's in-app SKU details and puts the first entry's price on the purchase button. Tapping
 * the button sends that same first SKU to realizarCompra, and the close icon dismisses the dialog.
 */
package dordarel.com.peinados.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import dordarel.com.peinados.R
import dordarel.com.peinados.activities.MainActivity
import dordarel.com.peinados.billing.BillingViewModel

import com.android.billingclient.api.SkuDetails
import com.google.android.material.button.MaterialButton

class FragmentoPremium : DialogFragment() {
    private var billingViewModel: BillingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, so it is kept across
        // configuration changes while the fragment lives.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_premium, container)
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features have to be requested before the window's content is set, which is
            // why this is done here during view creation.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Actualizar el botón de precio
        if (billingViewModel != null) {
            // The observer follows the hosting MainActivity's lifecycle, not this view's, so each
            // change re-finds the button through the fragment's current view and skips the update
            // when no view exists.
            billingViewModel?.inappSkuDetailsListLiveData?.observe(context as MainActivity,
                object : Observer<List<SkuDetails>> {
                    override fun onChanged(skuDetailsList: List<SkuDetails>) {
                        val buttonPagarPremium: MaterialButton? = this@FragmentoPremium.view?.findViewById(R.id.button_comprar_premium)
                        if (buttonPagarPremium != null) {
                            // Only the first SKU is shown: a list holding one premium product puts
                            // that product's price string on the button.
                            buttonPagarPremium.text = skuDetailsList[0].price
                        }
                    }
                })
        }

        //OnClickListener cerrar dialog
        val imageViewCerrarDialog: ImageView = view.findViewById(R.id.iv_cerrar_dialog)
        imageViewCerrarDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        //Hace funcionar la compra desde el ViewModel
        val buttonPago: MaterialButton = view.findViewById(R.id.button_comprar_premium)
        buttonPago.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (billingViewModel != null){
                    //Hace funcionar la compra desde el ViewModel
                    billingViewModel!!.realizarCompra(activity!!, billingViewModel!!.inappSkuDetailsListLiveData.value!![0])
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
