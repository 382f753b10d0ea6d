package com.a3733.gamebox;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Binding mapper that keeps one int constant per layout index, from 1 through 268, plus a lookup
 * table sized to hold that many entries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

   // Layout index constants
   public static final int bindingId9 = 9;
   /**
    * Indices start at 1, not 0. A SparseIntArray returns 0 for a missing key by default, so 0 can
    * stand for "no layout" without clashing with a real index.
    */
   public static final int FIRST_LAYOUT_ID = 1;
   /**
    * The LAYOUT_GROUP_n names cover indices 2 through 6 and follow the same one-value-per-index
    * rule as the bindingIdN constants. Index 9 is held by bindingId9 above, not by a group name.
    */
   public static final int LAYOUT_GROUP_2 = 2;
   public static final int LAYOUT_GROUP_3 = 3;
   public static final int LAYOUT_GROUP_4 = 4;
   /**
    * The declarations are not in numeric order; LAYOUT_GROUP_6 comes before LAYOUT_GROUP_5. Code
    * should depend only on each value, never on where it sits in this list.
    */
   public static final int LAYOUT_GROUP_6 = 6;
   public static final int LAYOUT_GROUP_5 = 5;
   /**
    * Each bindingIdN constant equals N. Renaming one so the name and value differ would break that
    * pattern for anyone reading the table.
    */
   public static final int bindingId7 = 7;
   public static final int bindingId8 = 8;
   public static final int bindingId10 = 10;
   public static final int bindingId11 = 11;
   public static final int bindingId12 = 12;
   public static final int bindingId14 = 14;
   public static final int bindingId13 = 13;
   public static final int bindingId15 = 15;
   public static final int bindingId16 = 16;
   public static final int bindingId18 = 18;
   public static final int bindingId17 = 17;
   public static final int bindingId19 = 19;
   /**
    * These are compile-time constants, so Java copies their values into every class that uses
    * them. Changing a value here only reaches callers once those callers are recompiled too.
    */
   public static final int bindingId24 = 24;
   public static final int bindingId21 = 21;
   public static final int bindingId20 = 20;
   public static final int bindingId22 = 22;
   public static final int bindingId23 = 23;
   public static final int bindingId26 = 26;
   public static final int bindingId25 = 25;
   public static final int bindingId27 = 27;
   public static final int bindingId29 = 29;
   public static final int bindingId28 = 28;
   public static final int bindingId30 = 30;
   public static final int bindingId31 = 31;
   /**
    * Two constants must never share a value. A second key with the same value would overwrite the
    * first entry in LAYOUT_GROUPS instead of adding a new one.
    */
   public static final int bindingId42 = 42;
   public static final int bindingId35 = 35;
   public static final int bindingId32 = 32;
   public static final int bindingId33 = 33;
   public static final int bindingId34 = 34;
   public static final int bindingId36 = 36;
   public static final int bindingId37 = 37;
   public static final int bindingId39 = 39;
   public static final int bindingId38 = 38;
   public static final int bindingId40 = 40;
   public static final int bindingId41 = 41;
   public static final int bindingId46 = 46;
   public static final int bindingId44 = 44;
   public static final int bindingId43 = 43;
   public static final int bindingId45 = 45;
   public static final int bindingId47 = 47;
   public static final int bindingId49 = 49;
   public static final int bindingId50 = 50;
   public static final int bindingId51 = 51;
   public static final int bindingId52 = 52;
   public static final int bindingId53 = 53;
   public static final int bindingId54 = 54;
   public static final int bindingId55 = 55;
   public static final int bindingId56 = 56;
   public static final int bindingId57 = 57;
   public static final int bindingId58 = 58;
   public static final int bindingId60 = 60;
   public static final int bindingId59 = 59;
   public static final int bindingId61 = 61;
   public static final int bindingId62 = 62;
   /**
    * The values from here on jump around (176, 118, 94, ...). Together with the lines above they
    * still cover every integer from 1 to 268 exactly once.
    */
   public static final int bindingId176 = 176;
   public static final int bindingId118 = 118;
   public static final int bindingId94 = 94;
   public static final int bindingId85 = 85;
   public static final int bindingId82 = 82;
   public static final int bindingId83 = 83;
   public static final int bindingId84 = 84;
   public static final int bindingId87 = 87;
   public static final int bindingId86 = 86;
   public static final int bindingId88 = 88;
   public static final int bindingId89 = 89;
   public static final int bindingId90 = 90;
   public static final int bindingId92 = 92;
   public static final int bindingId93 = 93;
   public static final int bindingId101 = 101;
   public static final int bindingId98 = 98;
   public static final int bindingId95 = 95;
   public static final int bindingId99 = 99;
   public static final int bindingId103 = 103;
   public static final int bindingId102 = 102;
   public static final int bindingId104 = 104;
   public static final int bindingId105 = 105;
   public static final int bindingId107 = 107;
   public static final int bindingId106 = 106;
   public static final int bindingId108 = 108;
   public static final int bindingId91 = 91;
   public static final int bindingId112 = 112;
   public static final int bindingId109 = 109;
   public static final int bindingId110 = 110;
   public static final int bindingId111 = 111;
   public static final int bindingId97 = 97;
   public static final int bindingId113 = 113;
   public static final int bindingId114 = 114;
   public static final int bindingId115 = 115;
   public static final int bindingId96 = 96;
   public static final int bindingId116 = 116;
   public static final int bindingId117 = 117;
   public static final int bindingId134 = 134;
   public static final int bindingId127 = 127;
   public static final int bindingId125 = 125;
   public static final int bindingId119 = 119;
   public static final int bindingId126 = 126;
   public static final int bindingId123 = 123;
   public static final int bindingId130 = 130;
   public static final int bindingId128 = 128;
   public static final int bindingId121 = 121;
   public static final int bindingId131 = 131;
   public static final int bindingId132 = 132;
   public static final int bindingId133 = 133;
   public static final int bindingId100 = 100;
   public static final int bindingId135 = 135;
   public static final int bindingId129 = 129;
   public static final int bindingId137 = 137;
   public static final int bindingId138 = 138;
   public static final int bindingId81 = 81;
   public static final int bindingId139 = 139;
   public static final int bindingId140 = 140;
   public static final int bindingId144 = 144;
   public static final int bindingId124 = 124;
   public static final int bindingId141 = 141;
   public static final int bindingId142 = 142;
   public static final int bindingId143 = 143;
   public static final int bindingId120 = 120;
   public static final int bindingId145 = 145;
   public static final int bindingId146 = 146;
   public static final int bindingId122 = 122;
   public static final int bindingId147 = 147;
   public static final int bindingId148 = 148;
   public static final int bindingId149 = 149;
   public static final int bindingId151 = 151;
   public static final int bindingId150 = 150;
   public static final int bindingId152 = 152;
   public static final int bindingId153 = 153;
   public static final int bindingId156 = 156;
   public static final int bindingId155 = 155;
   public static final int bindingId157 = 157;
   public static final int bindingId158 = 158;
   public static final int bindingId160 = 160;
   public static final int bindingId159 = 159;
   public static final int bindingId161 = 161;
   public static final int bindingId162 = 162;
   public static final int bindingId48 = 48;
   public static final int bindingId163 = 163;
   public static final int bindingId168 = 168;
   public static final int bindingId165 = 165;
   public static final int bindingId164 = 164;
   public static final int bindingId166 = 166;
   public static final int bindingId167 = 167;
   public static final int bindingId170 = 170;
   public static final int bindingId169 = 169;
   public static final int bindingId171 = 171;
   public static final int bindingId173 = 173;
   public static final int bindingId172 = 172;
   public static final int bindingId174 = 174;
   public static final int bindingId175 = 175;
   /**
    * The highest value listed is 268 (bindingId268). That maximum matches the initial capacity
    * given to LAYOUT_GROUPS below.
    */
   public static final int bindingId218 = 218;
   public static final int bindingId191 = 191;
   public static final int bindingId182 = 182;
   public static final int bindingId180 = 180;
   public static final int bindingId177 = 177;
   public static final int bindingId181 = 181;
   public static final int bindingId183 = 183;
   public static final int bindingId185 = 185;
   public static final int bindingId186 = 186;
   public static final int bindingId188 = 188;
   public static final int bindingId187 = 187;
   public static final int bindingId189 = 189;
   public static final int bindingId65 = 65;
   public static final int bindingId193 = 193;
   public static final int bindingId192 = 192;
   public static final int bindingId194 = 194;
   public static final int bindingId195 = 195;
   public static final int bindingId198 = 198;
   public static final int bindingId196 = 196;
   public static final int bindingId199 = 199;
   public static final int bindingId200 = 200;
   public static final int bindingId203 = 203;
   public static final int bindingId201 = 201;
   public static final int bindingId204 = 204;
   public static final int bindingId205 = 205;
   public static final int bindingId211 = 211;
   public static final int bindingId208 = 208;
   public static final int bindingId206 = 206;
   public static final int bindingId209 = 209;
   public static final int bindingId210 = 210;
   public static final int bindingId212 = 212;
   public static final int bindingId213 = 213;
   public static final int bindingId214 = 214;
   public static final int bindingId216 = 216;
   public static final int bindingId215 = 215;
   public static final int bindingId217 = 217;
   public static final int bindingId231 = 231;
   public static final int bindingId222 = 222;
   public static final int bindingId219 = 219;
   public static final int bindingId220 = 220;
   public static final int bindingId221 = 221;
   public static final int bindingId224 = 224;
   public static final int bindingId223 = 223;
   public static final int bindingId225 = 225;
   public static final int bindingId227 = 227;
   public static final int bindingId226 = 226;
   public static final int bindingId228 = 228;
   public static final int bindingId229 = 229;
   public static final int bindingId236 = 236;
   public static final int bindingId233 = 233;
   public static final int bindingId232 = 232;
   public static final int bindingId234 = 234;
   public static final int bindingId238 = 238;
   public static final int bindingId237 = 237;
   public static final int bindingId239 = 239;
   public static final int bindingId242 = 242;
   public static final int bindingId241 = 241;
   public static final int bindingId243 = 243;
   public static final int bindingId244 = 244;
   public static final int bindingId245 = 245;
   public static final int bindingId246 = 246;
   public static final int bindingId259 = 259;
   public static final int bindingId66 = 66;
   public static final int bindingId249 = 249;
   public static final int bindingId248 = 248;
   public static final int bindingId250 = 250;
   public static final int bindingId252 = 252;
   public static final int bindingId251 = 251;
   public static final int bindingId253 = 253;
   public static final int bindingId255 = 255;
   public static final int bindingId254 = 254;
   public static final int bindingId256 = 256;
   public static final int bindingId257 = 257;
   public static final int bindingId263 = 263;
   public static final int bindingId261 = 261;
   public static final int bindingId260 = 260;
   public static final int bindingId262 = 262;
   public static final int bindingId265 = 265;
   public static final int bindingId264 = 264;
   public static final int bindingId266 = 266;
   public static final int bindingId267 = 267;
   public static final int bindingId268 = 268;
   public static final int bindingId247 = 247;
   public static final int bindingId67 = 67;
   public static final int bindingId68 = 68;
   public static final int bindingId72 = 72;
   public static final int bindingId71 = 71;
   public static final int bindingId207 = 207;
   public static final int bindingId179 = 179;
   public static final int bindingId69 = 69;
   public static final int bindingId80 = 80;
   public static final int bindingId178 = 178;
   public static final int bindingId78 = 78;
   public static final int bindingId76 = 76;
   public static final int bindingId77 = 77;
   public static final int bindingId136 = 136;
   public static final int bindingId63 = 63;
   public static final int bindingId235 = 235;
   public static final int bindingId258 = 258;
   public static final int bindingId73 = 73;
   public static final int bindingId74 = 74;
   public static final int bindingId75 = 75;
   public static final int bindingId184 = 184;
   public static final int bindingId240 = 240;
   public static final int bindingId70 = 70;
   public static final int bindingId190 = 190;
   public static final int bindingId230 = 230;
   public static final int bindingId197 = 197;
   public static final int bindingId79 = 79;
   public static final int bindingId202 = 202;
   public static final int bindingId64 = 64;
   /**
    * The last declaration is 154, not the largest value. To find the top index, check the values
    * rather than the final line.
    */
   public static final int bindingId154 = 154;

   // Maps layout resource ids to the layout index constants above
   public static final SparseIntArray LAYOUT_GROUPS = new SparseIntArray(268);

}
