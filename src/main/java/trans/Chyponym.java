package trans;

//hold synset_offset of the hypernym tree 

public class Chyponym{
	
	public String [] node_f;         // contains the hypernym tree nodes for the main features
	public int no_of_node;
	
    public Chyponym()
        {
            
            // Holds at most 50 nodes. no_of_node counts the slots in use.
            node_f=new String[50];
            no_of_node=0;
            for(int l=0;l<node_f.length;l++) node_f[l]="";
        }

    /**
     * Resets for reuse without reallocating the array.
     */
    public void init_Chyponym(){
	no_of_node=0;
    	for(int l=0;l<node_f.length;l++) node_f[l]="";
    }
	
}
