// Build scaffolding (not shipped): stands in for MediaSessionProvider, registered by KoinModuleInit
// branch 19 but written nowhere yet, so that the Koin definitions (app/di) compile.
package mediasession

open class MediaSessionProvider
