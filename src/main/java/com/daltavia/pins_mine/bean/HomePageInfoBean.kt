// Written from its callers (the class is not in the tree): the reply of core/homePageInfo, of
// which no caller reads a field.
package com.daltavia.pins_mine.bean

class HomePageInfoBean
