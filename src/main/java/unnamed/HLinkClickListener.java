/*
 * Uses the binder's activity as context. thirdStat is read from the PersonInfo at click time, so a
 * later change to that field is picked up.
 */
package unnamed;

import android.view.View;

/**
 * Launches the person item's third stat action when tapped.
 */
final class HLinkClickListener implements View.OnClickListener{
	 private PersonDetailBinder owner;
     private PersonInfo item;

     HLinkClickListener(PersonDetailBinder personbinder, PersonInfo personitem)
     {
         owner = personbinder;
         item = personitem;
     }

	@Override
	public void onClick(View view) {
		ActionLauncher.launch(owner.activity, item.thirdStat.action,null); 
	}

}
