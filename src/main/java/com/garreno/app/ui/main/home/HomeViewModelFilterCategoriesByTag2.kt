/*
 * Builds the home screen's category list for a tag. It first drops empty categories and keeps only
 * those the tag lists. It then copies each with the tag's order, sorts them, narrows products by
 * the selected tag's type, and drops categories left empty. The tag is filter.selectedTag, or else
 * the home's first tag of type "default".
 */
package com.garreno.app.ui.main.home

import com.garreno.persistence.model.Home
import com.garreno.persistence.model.HomeCategory
import com.garreno.persistence.model.HomeTag
import app.home.HomeViewModel

class HomeViewModelFilterCategoriesByTag2(
    private val home: Home?,
    private val filter: HomeViewModel
) {

    // Категории выбранного тега: упорядоченные, с отфильтрованными продуктами, без пустых
    suspend fun invokeSuspend(): List<HomeCategory> {
        // A null home gives an empty list rather than null.
        if (home == null) return ArrayList()

        val homeCategories = home.homeCategories ?: emptyList()

        // A lesson-type category counts as empty when it has no lessons, any other when it has no
        // products; null lists count as empty.
        val filtered = homeCategories.filter {
            if (it.isLessonType()) it.lessons?.isNotEmpty() == true else it.products?.isNotEmpty() == true
        }

        // Выбранный тег, или тег с type "default"
        val calendarTag: HomeTag? = filter.selectedTag
            ?: home.tags?.firstOrNull { it.type == "default" }

        // Null when no tag is found or the tag has no categories, which leaves categoriesFromTag
        // empty.
        val categoryIds = calendarTag?.categories?.map { it.id }

        val categoriesFromTag = filtered.filter { cat ->
            categoryIds != null && categoryIds.contains(cat.id)
        }

        // copy(order = ...) для каждой категории
        val categories1 = categoriesFromTag.map { category ->
            val order = calendarTag?.categories
                ?.findLast { it.id == category.id }
                ?.order ?: 0
            // The order comes from the last tag entry with this id, or 0 if none matches; entries
            // (id 5, order 2) and (id 5, order 7) give 7.
            category.copy(order = order)
        }.toMutableList()

        // Сортировка по order
        categories1.sortBy { it.order }

        // Фильтрация продуктов внутри категорий по типу тега
        when (filter.selectedTag?.type) {
            "favorite_products" -> {
                // Only selectedTag's type is checked, so the "default" fallback tag never narrows
                // products.
                categories1.forEach { category ->
                    category.products?.filter { it.favorite == true }?.let {
                        category.products = ArrayList(it)
                    }
                }
            }
            "user_products_only_bought" -> {
                categories1.forEach { category ->
                    category.products?.filter { it.can_access == true && it.free == false }?.let {
                        category.products = ArrayList(it)
                    }
                }
            }
            "user_products" -> {
                categories1.forEach { category ->
                    category.products?.filter { it.can_access == true }?.let {
                        category.products = ArrayList(it)
                    }
                }
            }
        }

        // Убираем пустые категории снова
        val filtered1 = categories1.filter {
            // This second pass is needed because product filtering can empty a product category;
            // lesson categories are unchanged by it.
            if (it.isLessonType()) it.lessons?.isNotEmpty() == true else it.products?.isNotEmpty() == true
        }
        return ArrayList(filtered1)
    }
}
