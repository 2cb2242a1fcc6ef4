/*
 * Groups the services a session uses, with syncService optional. Its three volatile fields make
 * each thread's writes visible to readers on other threads.
 */
package app.chat

import com.garnoro.close.sa.api.facade.SmartAccessApiFacade

class SessionService(
        val appUserService: AppUserService,
        val chatService: ChatService,
        val chatStorageService: ChatStorageService,
        val showService: ShowService,
        val syncService: SyncService?,
        val smartAccessApiFacade: SmartAccessApiFacade
) {
    @Volatile
    var lastUpdateTime = 0L

    @Volatile
    var lastCheckTime = 0L

    @Volatile
    var running = false
}
