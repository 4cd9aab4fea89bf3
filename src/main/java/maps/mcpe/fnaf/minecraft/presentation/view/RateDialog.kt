/*
 * Shows a two-button rating prompt over MainActivity. The like button opens the dev_page string
 * resource as a URI in a viewer activity. The dislike button starts an email to the address in
 * devData. Both buttons dismiss the dialog after starting their intent.
 */
package maps.mcpe.fnaf.minecraft.presentation.view

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import de.cketti.mailto.EmailIntentBuilder
import maps.mcpe.fnaf.minecraft.R
import maps.mcpe.fnaf.minecraft.data.entity.DevData
import maps.mcpe.fnaf.minecraft.presentation.MainActivity

class RateDialog(private val activity: MainActivity, val devData: DevData) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rate_dialog)
        // The Button lookups run after setContentView, because rate_dialog is the layout that
        // holds these ids.
        findViewById<Button>(R.id.dialog_like).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.resources.getString(R.string.dev_page)))
            activity.startActivity(intent)
            dismiss()
        }
        findViewById<Button>(R.id.dialog_dislike).setOnClickListener {
            // Builds the email with fixed subject and body text. The recipient comes from DevData,
            // so the address is decided by whoever creates the dialog.
            EmailIntentBuilder.from(activity)
                    .to(devData.mail)
                    .subject("Dislike your app")
                    .body("-_-")
                    .start()
            dismiss()
        }
    }
}
