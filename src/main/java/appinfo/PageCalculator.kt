package appinfo

/** Paging arithmetic for lists shown a fixed number of items per page. */
object PageCalculator {

    /** Pages needed for [total] items at [perPage] a page: 7 items at 3 a page give 3. */
    @JvmStatic
    fun pageCount(total: Int, perPage: Int): Int =
        if (total <= 0 || perPage <= 0) 0 else (total + perPage - 1) / perPage
}
