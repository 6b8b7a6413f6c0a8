package app.reflect

/** What reflected callables are declared in: a class or a package. */
interface DeclarationContainer
