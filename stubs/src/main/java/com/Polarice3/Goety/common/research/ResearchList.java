// Stand-in for Goety's ResearchList: the research this mod checks (SEHelper keeps who has it).
package com.Polarice3.Goety.common.research;

public class ResearchList {
	public static final String RAVAGING = "goety:ravaging";
}
