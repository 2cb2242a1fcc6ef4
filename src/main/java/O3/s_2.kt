package O3

import com.android.billingclient.api.PurchasesUpdatedListener

/** Where a billing client's purchase results go: [a] the app's listener, if it set one. */
class s_2(@JvmField val a: PurchasesUpdatedListener?)
