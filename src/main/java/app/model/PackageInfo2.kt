/*
 * Wraps a single nullable, mutable package name string.
 */
package app.model

class PackageInfo2 {
    var packageName: String? = null

    constructor(packageName: String?) {
        this.packageName = packageName
    }

}
