/*
 * Click handler that launches a PersonActionButton's action through ActionLauncher, using the
 * owning binder's activity as context and no extra argument.
 */
package unnamed;

import android.view.View;

final class DLinkClickListener implements View.OnClickListener {
	 private PersonDetailBinder owner;
     private PersonActionButton item;

     DLinkClickListener(PersonDetailBinder personbinder, PersonActionButton cactionbutton)
     {
         owner = personbinder;
         item = cactionbutton;
     }

	@Override
	public void onClick(View view) {
		ActionLauncher.launch(owner.activity, item.action,null); 
	}
}
