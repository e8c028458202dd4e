// Stand-in for FishBun's image adapter.
package com.sangcomz.fishbun.a.a.a;

public class a_2 {
}
