/*
 * Holds integer status codes from 15 to 74 and two string event codes; every integer constant's
 * name spells its own value. The values skip 29, 51, 52, 59 to 61, 65 and 73 and are declared out
 * of numeric order, which has no effect on how they are used.
 */
package app.push

object StatusCodes {
    const val CODE_23 = 23
    const val CODE_15 = 15
    const val CODE_16 = 16
    const val CODE_17 = 17
    const val CODE_18 = 18
    const val CODE_20 = 20
    const val CODE_19 = 19
    const val CODE_21 = 21
    const val CODE_22 = 22
    const val CODE_24 = 24
    const val CODE_25 = 25
    const val CODE_26 = 26
    const val CODE_28 = 28
    const val CODE_27 = 27
    const val CODE_30 = 30
    const val CODE_31 = 31
    const val CODE_33 = 33
    const val CODE_32 = 32
    const val CODE_34 = 34
    const val CODE_39 = 39
    const val CODE_36 = 36
    const val CODE_35 = 35
    const val CODE_37 = 37
    const val CODE_38 = 38
    const val CODE_41 = 41
    const val CODE_40 = 40
    const val CODE_42 = 42
    const val CODE_44 = 44
    const val CODE_43 = 43
    const val CODE_45 = 45
    const val CODE_46 = 46
    const val CODE_62 = 62
    const val CODE_50 = 50
    const val CODE_47 = 47
    const val CODE_48 = 48
    const val CODE_49 = 49
    const val CODE_53 = 53
    const val CODE_54 = 54
    const val CODE_56 = 56
    const val CODE_55 = 55
    const val CODE_57 = 57
    const val CODE_58 = 58
    const val CODE_67 = 67
    const val CODE_64 = 64
    const val CODE_63 = 63
    const val CODE_66 = 66
    const val CODE_68 = 68
    const val CODE_70 = 70
    const val CODE_71 = 71
    const val CODE_72 = 72
    const val CODE_74 = 74
    /**
     * These are strings rather than ints, so they match only string values, never the integer
     * codes above.
     */
    const val EVENT_2000 = "2000"
    const val EVENT_2001 = "2001"
    /**
     * Declared after the strings, away from its numeric neighbours; its position changes nothing
     * about its value.
     */
    const val CODE_69 = 69
}
