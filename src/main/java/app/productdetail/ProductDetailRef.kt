package app.productdetail

/**
 * The host of a [LessonAdapter]: the product detail screen, which opens the tapped lessons and
 * holds the product's downloads.
 */
interface ProductDetailRef
