/*
 * Declares four fragment injection entry points; FragmentSubcomponentImpl implements each by
 * passing the fragment to a prebuilt MembersInjector fed by shared outer providers.
 */
package com.lorrorix.travel.injection.component2;

import com.lorrorix.travel.ui.main.queue.QueueFragment;
import com.lorrorix.travel.ui.share.nav.MapListFragment;
import com.lorrorix.travel.ui.sliding.wallet.withdraw.WithdrawAccountFragment;
import com.lorrorix.travel.ui.taxi.TaxiFragment;

public interface FragmentInjector {

  void injectQueueFragment(QueueFragment postsFragment);

  void injectMapListFragment(MapListFragment postsFragment);

  void injectWithdrawFragment(WithdrawAccountFragment postsFragment);

  void injectTaxiFragment(TaxiFragment postsFragment);

}
