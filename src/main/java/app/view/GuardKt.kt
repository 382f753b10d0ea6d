package app.view

// Both checks are intentionally no-ops.

fun Any.checkNotNullArgs(str:String){
}

/**
 * Both receivers accept any value and return without checking, so callers get no null guard from
 * either.
 */
fun Any.checkNotNull(){
}
