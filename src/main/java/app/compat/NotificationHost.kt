package app.compat

import java.util.concurrent.Executor

/**
 * Shows the media notification; its work runs on [mainExecutor].
 */
class NotificationHost(@JvmField val mainExecutor: Executor)
