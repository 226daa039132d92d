package trans;

public class Cmorph{
        
        public String lemma;         //it is the lemma of a word. lemma of laughed is laugh
        public String postag;                        //postag of each word
        public int retpos;
        public int synset_cnt;                     //total no of senses of this word in WORDNET
        public int arrayindex_ptr;              // it points the root form of the word. it means the location of the root word node in Node_array of tree structure
        public String root;             //it is the root of each word. root of plays is play
        
		public String synset_offset;				//unique identification number of each words
		public String inflection;
        public String [] synset_off;            //hold synset_offset of the hypernym tree 
        public int [] tree_ptr;         // contains the hypernym tree nodes
      
	        

         public Cmorph()
        {
            lemma="";
            postag="";                        //postag of each word
            retpos=-1;
            synset_cnt=0;   
            arrayindex_ptr=0;
            root="";                        //it is the root of each word. root of plays is play
            synset_offset="";
			inflection="";
            // Both arrays have 70 fixed slots. Unused slots hold "" and -1.
            synset_off=new String[70];
            tree_ptr=new int[70];
            for(int l=0;l<synset_off.length;l++)
            {
                synset_off[l]="";
                tree_ptr[l]=-1;
            }
            
        } 
         
         /**
          * Restores every constructor value but keeps the existing arrays, so one instance can be
          * reused per word.
          */
         public void init(){
        	 lemma="";
             postag="";                        //postag of each word
             retpos=-1;
             synset_cnt=0;   
             arrayindex_ptr=0;
             root="";                        //it is the root of each word. root of plays is play
             synset_offset="";
 			inflection="";
            
             for(int l=0;l<synset_off.length;l++)
             {
                 synset_off[l]="";
                 tree_ptr[l]=-1;
             }        	 
         }
        
    
}
