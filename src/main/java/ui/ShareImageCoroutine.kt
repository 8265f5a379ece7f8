package ui

import android.content.Intent
import app.wallpaper.ui.shareImage
import cute.sweet.wallpapers.responses.DpItem
import cute.sweet.wallpapers.screens.DpDetailsScreen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shares the item's picture through the chooser; the share action launches it off the main thread.
 */
class ShareImageCoroutine(private val item: DpItem, private val activity: DpDetailsScreen, private val intent: Intent,
                          continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is not kept; shareImage's blocking download runs on the dispatcher this is
     * launched on.
     */
    override suspend fun invoke(scope: CoroutineScope) = shareImage(item, activity, intent)
}
