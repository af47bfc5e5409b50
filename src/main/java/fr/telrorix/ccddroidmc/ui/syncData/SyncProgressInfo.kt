package fr.telrorix.ccddroidmc.ui.syncData

/**
 * Class containing the messageId to display and the steps
 * @property messageId Int
 * @property step Int
 * @property totalStep Int
 */
class SyncProgressInfo(val messageId: Int, val step: Int, val totalStep: Int)
