// Stand-in for the merged name of a three-class cache key (an owner class and two argument classes).
package keys

data class ClassKey(val ownerClass: Class<*>, val argClass1: Class<*>, val argClass2: Class<*>)
