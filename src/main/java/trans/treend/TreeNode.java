package trans.treend;

public class TreeNode{
        public int Head;         // head of the node
        public int [] Children;          // children of the node
        public int Children_No;         //number of children
   
        public String Name_Data;           //name_data of a node,means pos
        public String Instance_Data;             // instance of a node, means words

        public int morph_class_pointer; // the place in the morphology class where this word is situated
        public String basic_pos_root_others;
        public String only_basicpos;
        public String NUMBER;
		public String caase;

        //for branch node
        public String prn_in_TL;
		public String CS_structure;    //<C> or <S> a set of elements
        public String trmsqnc;            //learning the construction of the leaf elements
        public String CS_string;
		public int isanimate;
        public int ishuman;
        public int p_person;
        public int base_np;
        public int isclass;
        public int bpoapp;
        public int bpoavp;
        public int time_type; // contains the type of the time

        public String vpstring;
        public int [] vp_child_index;
        public int vp_child_noc;
        public String vtense;
        public String vvoice;
        public String stype;
        public String rootv;
        public int rootv_tree_index;
        public int mvm;
        public int sbj_index;
        public String translated_str;
        public String last_suffix;
        public String vp_beng_verbal_noun;
        public String vp_bmainword1;
        public String vp_bengaliroot;
        public int vp_group_no;
        public int vp_person;

        //for phrase reordering in vp
        public String reordered_vpstring;
        //for considering the case of the english vp, whether complete vp or not
        public int complete_vp;
        public String translated_str_complete_vp;

        //for phrase reordering in sentence level
        public String op_sentence;
        public String Factors;

        //only for sentence(s)
        public int part_of_complete_vp;

        public String vp_op_sentence;


    /**
     * Index fields start at -1, meaning none. Text fields start at "" and flags at 0.
     */
    public TreeNode(){
        Head=-1;
        Children_No=0;
        // Tree fills this from index 1, so a node holds up to 39 children.
        Children=new int[40];
            for(int i=0;i<Children.length;i++) Children[i]=-1;
        Name_Data="";
        Instance_Data="";
                        bpoapp=bpoavp=base_np=isanimate=ishuman=p_person=isclass=0;
                        prn_in_TL=CS_structure=CS_string=trmsqnc="";
                        morph_class_pointer=-1;
                        basic_pos_root_others="";only_basicpos="";caase="";
                        time_type=0;
                        vpstring="";
                        // Twenty slots. Unused entries stay -1, and vp_child_noc counts the used
                        // ones.
                        vp_child_index=new int[20];
                        for(int i=0;i<vp_child_index.length;i++) vp_child_index[i]=-1;
                        vp_child_noc=0;
                    vtense="";
                        vvoice="";stype="";mvm=-1;rootv="";sbj_index=-1;
                                complete_vp=0;
                                        translated_str_complete_vp="";
                        translated_str="";
                        rootv_tree_index=-1;last_suffix="";vp_beng_verbal_noun="";
                        vp_bmainword1="";vp_bengaliroot="";
                        vp_group_no=-1;
                                vp_person=-1;
                        NUMBER="";
                        reordered_vpstring="";
                        op_sentence="";
                                vp_op_sentence="";
                        Factors="";
                         part_of_complete_vp=0;
                }


    /**
     * Only Children_No is reset. Old entries in Children remain, and only the first Children_No of
     * them count.
     */
    public void MakeNode(int Head_node_pointer)
    {
	    Head=Head_node_pointer;
	    Children_No=0;
	    Name_Data="";
	    Instance_Data="";
    }

    public void MakeNode(int Head_node_pointer, String str1, String str2)
    {
	    Head=Head_node_pointer;
	    Children_No=0;
	    Name_Data=str1;
	    Instance_Data=str2;
    }

    /**
     * Name_Data is left unchanged here. Tree.Construction sets it separately.
     */
    public void ChildNode( int H, String Str)
    {
        Head=H;
        Children_No=0;
        Instance_Data=Str;
    }

    public void SetInstance(String Str)
    {
	    Instance_Data=Str;
    }



  }
